/*
 * Holds the single non-null url of a self-serve url response.
 */
package my.com.selmezo.hotlink.model

data class SelfServeUrlResponse(
    val url: String
)
