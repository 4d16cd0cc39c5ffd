/*
 * Models a postpaid data balance: overall limit and remaining megabytes, groups of subscriptions
 * with their quotas, and an optional customer profile with rewards. Data nests from the balance to
 * SubscriptionGroup, then Subscription, then SubscriptionQuota. The two balance-level methods scan
 * the groups: one keeps groups flagged as legend, the other asks each subscription whether its
 * afterPurchaseType matches one of two codes.
 */
package my.com.selmezo.hotlink.model

data class PostpaidDataBalance(
    var totalSumLimitInMB: Int,
    val totalSumRemainingInMB: Int,
    val subscriptionGroup: List<SubscriptionGroup>,
    val customerProfile: CustomerProfile?
) {

    /**
     * Keeps the groups in their original order and returns an empty list when no group is flagged
     * or there are no groups.
     */
    fun getLegendList(): List<SubscriptionGroup> {
        val legendList = mutableListOf<SubscriptionGroup>()
        subscriptionGroup.forEach {
            if (it.isLegend) {
                legendList.add(it)
            }
        }
        return legendList
    }

    /**
     * The return inside the inline forEach exits this method at the first matching subscription in
     * any group; it yields false when there are no groups or subscriptions.
     */
    fun showRedeemTv():Boolean{
        subscriptionGroup.forEach {group->
            group.subscription.forEach {
                if(it.showRedeemViuTv()){
                    return true
                }
            }
        }
        return false
    }

    data class CustomerProfile(
        val rewards: List<Reward>?,
        val tenureDays: Int?,
        val tenureStartDate: Long?
    )

    data class Reward(
        val ctaText: String?,
        val description: String?,
        val detailImageUrl: String?,
        val displayName: String?,
        val eligible: Boolean,
        val rewardDate: Long?,
        val targetDays: Int?,
        val title: String?,
        val shortTitle: String?,
        val tnc: String?,
        val type: String?,
        val url: String?,
        val isSsoRequired: Boolean?,
        val linkType: String?,
        val linkSubType: String?
    )

    data class SubscriptionGroup(
        val name: String,
        val priority: Int,
        val totalGroupLimitInMB: Int,
        val totalGroupRemainingInMB: Int,
        val isLegend: Boolean,
        val subscription: List<Subscription>
    ){
        data class Subscription(
            val name: String,
            val expiryMessage: String,
            val expiryDate: String,
            val componentId: String,
            val planType: String,
            val subscriptionQuotas: List<SubscriptionQuota>,
            val isPPU: Boolean,
            val productQuotaRoamingId: Int?,
            val afterPurchaseType: String?
        ){
            /**
             * Both codes are compared as strings against afterPurchaseType, and either one makes
             * showRedeemViuTv true.
             */
            private val REDEEM_VIU = "2"
            private val SOOKA_PASS = "3"

            /**
             * A null afterPurchaseType falls through the elvis operator to false; for example "3"
             * gives true and "1" gives false.
             */
            fun showRedeemViuTv(): Boolean {
                return afterPurchaseType?.let {
                    it == REDEEM_VIU || it == SOOKA_PASS
                }?: false
            }

            data class SubscriptionQuota(
                val name: String,
                val limitInMB: Int,
                val currentUsageInMB: Int,
                val remainingInMB: Int,
                val remainingDesc: String,
                val unitOfMeasurement: String?,
                val limit: String?,
                val currentUsage: String?,
                val remaining: String?,
                val badgeURL: String,
            )
        }
    }
}
