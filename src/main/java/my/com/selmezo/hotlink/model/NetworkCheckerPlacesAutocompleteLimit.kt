package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * Limits of the network checker's place search, stored as JSON under "placesAutocomplete": the
 * characters typed before a search starts, the most characters allowed, and the pause (ms) after
 * typing before searching. A missing key decodes as null.
 */
@Serializable
data class NetworkCheckerPlacesAutocompleteLimit(
    val min_input_char: Int? = null,
    val max_input_char: Int? = null,
    val debounce_period: Long? = null
) : java.io.Serializable
