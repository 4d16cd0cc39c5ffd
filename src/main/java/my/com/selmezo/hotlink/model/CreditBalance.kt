/*
 * Holds a subscriber's prepaid balance, expiry dates, account status and plan details, with
 * optional segment content under extra. Status checks match accountStatus without regard to case,
 * and plan queries read accountInfo.pid and accountInfo.ratePlanId.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

data class CreditBalance(
    val balance: Int,
    val expiry: String,
    val accountStatus: String,
    val graceExpiry: String,
    val accountInfo: AccountInfo,
    val puk: String,
    val extra: Extra?
) : AmountInSen(balance), java.io.Serializable {
    /**
     * An instance property compared against accountInfo.pid, so it must stay a Long to match that
     * value's type.
     */
    val TOURIST_PLAN_PID = 38L

    fun hasAppAreaId(appAreaId: Int): Boolean = accountInfo.hasAppAreaId(appAreaId)
    /**
     * Uses >=, so an equal charge counts as insufficient: with a balance of 500 and a charge of
     * 500 this returns true.
     */
    fun isCreditInsufficientForSimReplacement(charge: Int): Boolean = charge >= balance
    fun isActive(): Boolean = accountStatus.equals("active", true)
    fun suspended(): Boolean = accountStatus.equals("suspended", true)
    fun inGracePeriod(): Boolean = accountStatus.equals("grace", true)
    /**
     * Only the pid value 38 counts as the tourist plan.
     */
    fun isTouristPlan(): Boolean = accountInfo.pid == TOURIST_PLAN_PID
    fun getRatePlanBoId(): Long = accountInfo.pid
    fun getRatePlanId(): Int = accountInfo.ratePlanId

    @Serializable
    data class Extra(
        val segment: Segment?
    ) : java.io.Serializable

    /**
     * items and information may be null, but dealIds must always be present.
     */
    @Serializable
    data class Segment(
        val name: String,
        val shortName: String,
        val longName: String,
        val title01: String,
        val title02: String,
        val title03: String,
        val items: List<Item>?,
        val information: List<Information>?,
        val url: String,
        val rewardMsg01: String,
        val rewardMsg02: String,
        val rewardMsg03: String,
        val dealIds: List<String>
    ) : java.io.Serializable {
        @Serializable
        data class Item(
            val media: String,
            val mediaType: String,
            val desc01: String
        ) : java.io.Serializable

        @Serializable
        data class Information(
            val title: String?,
            val criteria: List<String>?,
            val desc: String?
        ) : java.io.Serializable
    }
}
