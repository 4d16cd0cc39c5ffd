/*
 * Bundles campaign, category and offer codes for promotion redemption; only categoryCode is
 * non-null.
 */
package my.com.selmezo.hotlink.model

data class ScmsPromotionRedeemRequest(
    private var campaignCode: String?,
    private val categoryCode: String,
    private val offerBoId: String?
)
