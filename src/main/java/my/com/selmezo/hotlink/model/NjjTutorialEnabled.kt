/*
 * Holds boolean flags grouped by prepaid and postpaid, plus a re-entry duration and an
 * announcement, and supports both kotlinx.serialization and Java serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class NjjTutorialEnabled(
    val isActive: IsActive,
    val reEntryDuration: Int,
    val announcement: Announcement
) : java.io.Serializable {
    /**
     * The nested flag classes also implement java.io.Serializable, because Java serialization of
     * the outer object writes these fields too.
     */
    @Serializable
    data class IsActive(
        val prepaid: PrePaid,
        val postpaid: PostPaid
    ) : java.io.Serializable

    @Serializable
    data class PrePaid(
        val home: Boolean,
        val topup: Boolean,
        val internet: Boolean,
        val rewards: Boolean,
        val lanreLix: Boolean
    ) : java.io.Serializable

    @Serializable
    data class PostPaid(
        val home: Boolean,
        val bill: Boolean,
        val internet: Boolean,
        val rewards: Boolean,
        val lanreLix: Boolean
    ) : java.io.Serializable

    /**
     * True if any postpaid flag is set, and false only when all five are false; for example, only
     * rewards set gives true.
     */
    fun isPostpaidActive(): Boolean {
        return isActive.postpaid.home
                || isActive.postpaid.bill
                || isActive.postpaid.internet
                || isActive.postpaid.rewards
                || isActive.postpaid.lanreLix
    }

    /**
     * Runs the same any-of check over the prepaid flags, which have topup where postpaid has bill.
     */
    fun isPrepaidActive(): Boolean {
        return isActive.prepaid.home
                || isActive.prepaid.topup
                || isActive.prepaid.internet
                || isActive.prepaid.rewards
                || isActive.prepaid.lanreLix
    }
}
