/*
 * Carries one subscription record for kotlinx serialization, keyed by property name; nickname,
 * serviceType and phoenixUserId accept null.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class Subscription(
    val msisdn: String,
    val nickname: String?,
    val planname: String,
    val type: String,
    val serviceType: String?,
    val phoenixUserId: String?,
) : java.io.Serializable
