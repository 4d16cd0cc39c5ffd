/*
 * Models scheduled rewards grouped by subscriber number: each Detail pairs an msisdn with its
 * Reward list, and every class is both kotlinx-serializable and java.io.Serializable.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class ScheduledRewards(
    val detail: List<Detail>
) : java.io.Serializable {

    @Serializable
    data class Detail(
        val msisdn: String,
        val scheduledRewardList: List<Reward>
    ) : java.io.Serializable

    /**
     * Only title and useExpiryDate may be null; both ids are required.
     */
    @Serializable
    data class Reward(
        val rewardId: Int,
        val transactionId: Int,
        val title: String?,
        val useExpiryDate: Long?
    ) : java.io.Serializable
}
