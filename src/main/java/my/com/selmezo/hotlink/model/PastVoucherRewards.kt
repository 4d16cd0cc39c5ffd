/*
 * Holds one voucher reward record as plain values; its dates stay as unparsed strings, and only
 * userVoucherTransactionId and ctaText can change after construction.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Java serialization succeeds only if any rule and fulfillment objects it holds are serializable
 * too.
 */
data class PastVoucherRewards(
        var userVoucherTransactionId: Int?,
        val id: Int,
        val type: Int?,
        val code: String?,
        val status: String,
        val promoLabel: String?,
        val title: String,
        val shortTitle: String?,
        val description: String?,
        val thumbnailImageUrl: String,
        val detailImageUrl: String?,
        val rule: Rule?,
        val fulfillment: Fulfillment?,
        val startDate: String?,
        val expiryDate: String?,
        val claimStartDate: String?,
        val claimExpiryDate: String?,
        val useStartDate: String?,
        val useExpiryDate: String?,
        var ctaText: String,
        val campaignId: Int?,
        val usedOn: String?) : Serializable
