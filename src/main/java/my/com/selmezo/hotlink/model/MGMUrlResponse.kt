package my.com.selmezo.hotlink.model

/**
 * Data class representing a response containing a URL.
 *
 * @property url The URL received in the response.
 */
data class MGMUrlResponse(val url: String)
