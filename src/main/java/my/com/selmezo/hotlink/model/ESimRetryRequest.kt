/*
 * Plain data holder that groups the registration, device and identity values together.
 */
package my.com.selmezo.hotlink.model

data class ESimRetryRequest(
    val eSimRegId : String,
    val deviceId : String,
    val idType : String,
    val idValue : String
)
