/*
 * Holds a list of voucher records, each a flat set of mostly nullable fields. Both levels are
 * Serializable, so the whole history can be passed around as one object.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class VoucherHistory(
    val voucherHistory: List<VoucherHistoryGroup>
) : Serializable {
    /**
     * Only id is non-null. Every date is kept as an unparsed String, so any parsing or comparison
     * must happen where these values are read.
     */
    data class VoucherHistoryGroup(
        val userVoucherTransactionId: Int?,
        val id: Int,
        val code: String?,
        val status: String?,
        val promoLabel: String?,
        val title: String?,
        val shortTitle: String?,
        val description: String?,
        val thumbnailImageUrl: String?,
        val detailImageUrl: String?,
        val rule: Rule?,
        val fulfillment: Fulfillment?,
        val campaignId: Int?,
        val startDate: String?,
        val expiryDate: String?,
        val claimStartDate: String?,
        val claimExpiryDate: String?,
        val useStartDate: String?,
        val useExpiryDate: String?,
        val ctaText: String?,
        val usedOn: String?
    ) : Serializable
}
