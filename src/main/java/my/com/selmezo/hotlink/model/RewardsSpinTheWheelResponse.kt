/*
 * Carries one redirect URL, serializable by both kotlinx.serialization and Java.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardsSpinTheWheelResponse(
    val redirectUrl: String
) : java.io.Serializable
