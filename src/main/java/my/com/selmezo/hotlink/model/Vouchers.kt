/*
 * Models a voucher catalogue as named groups of vouchers, with Java serialization on the outer,
 * group and voucher classes. Lookup by id walks every group in order, and each Voucher pairs fixed
 * fields with mutable display fields (greyed state, CTA texts, section title) that can change
 * after construction.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class Vouchers(val vouchers: List<VoucherGroup>) : Serializable {
    /**
     * Returns the first voucher whose id matches, scanning groups in list order; duplicates in
     * later groups are never reached, groups with a null list are skipped through orEmpty, and
     * null means no match.
     */
    fun getVoucherById(voucherId: Int): Voucher? {
        for (voucherCategory: VoucherGroup in vouchers) {
            for (voucher: Voucher? in voucherCategory.vouchers.orEmpty()) {
                if (voucher?.id == voucherId) {
                    return voucher
                }
            }
        }
        return null
    }

    /**
     * The goodwill product types from rule go to the superclass, which gets null when rule or
     * productTypes is null.
     */
    @kotlinx.serialization.Serializable
    data class Voucher(
        var userVoucherTransactionId: Int?,
        val userVoucherAssignmentId: Int?,
        val id: Int,
        val type: Int?,
        val code: String?,
        val promoLabel: String?,
        val title: String?,
        val shortTitle: String?,
        val description: String?,
        val thumbnailImageUrl: String?,
        val detailImageUrl: String?,
        val rule: Rule?,
        var fulfillment: Fulfillment?,
        val ctaText: String?,
        val campaignId: Int?,
        val startDate: String?,
        val expiryDate: String?,
        val claimStartDate: String?,
        val claimExpiryDate: String?,
        val useStartDate: String?,
        val useExpiryDate: String?,
        var greyed: Boolean = false,
        var greyedCtaText: String = "",
        var voucherCtaText: String = "",
        var voucherShowCode: Boolean = false,
        var voucherOfferType: String = "",
        var voucherValidity: Int = 0,
        var voucherOffer: SegmentOfOne.Offer? = null,
        var voucherProductType: String = "",
        val claimAt: String? = "",
        var sectionTitle: String = "",
        val segment: List<String>? = null,
        val quantity: Int? = null,
        var voucherGroup: String? = null

    ) : GoodwillVoucher(rule?.productTypes?.goodwill), Serializable {

        /**
         * Falls back to 0.0 when either fulfillment or its value is null.
         */
        fun fulfillmentValue(): Double {
            return fulfillment?.voucherValue() ?: 0.0
        }

        val PRODUCT_TYPE_E_VOUCHER: String = "evoucher"
        /**
         * Only the first deals entry is compared, ignoring case; an empty or null list gives
         * false.
         */
        fun isEVoucherProductType(): Boolean {
            return (rule?.productTypes?.deals?.firstOrNull())
                ?.equals(
                    PRODUCT_TYPE_E_VOUCHER, true
                ) == true
        }
    }

    data class VoucherGroup(
        val categoryName: String?,
        var vouchers: List<Voucher>?
    ) : Serializable


}
