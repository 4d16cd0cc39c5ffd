/*
 * Bundles a nickname, email and device ID, each defaulting to empty.
 */
package my.com.selmezo.hotlink.model

data class RequestMiraUrlData(
    val nickname: String = "",
    val email: String? = "",
    val deviceId: String? = ""
)
