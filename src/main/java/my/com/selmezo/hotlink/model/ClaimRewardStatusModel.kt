package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * How a claimed reward's status is polled, stored as JSON under "ClaimRewardStatus": at most
 * attempts requests, interval seconds apart.
 */
@Serializable
data class ClaimRewardStatusModel(
    val attempts: Int = 0,
    val interval: Int = 0
)
