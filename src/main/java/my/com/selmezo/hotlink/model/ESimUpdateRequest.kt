/*
 * Data holder for update values.
 */
package my.com.selmezo.hotlink.model

/**
 * isInstalled defaults to null, so callers may leave it out when constructing.
 */
data class ESimUpdateRequest(
    val status : String,
    val eSimRegId : String,
    val deviceId : String,
    val idType : String,
    val idValue : String,
    val type : String,
    val isInstalled : Boolean? = null
)
