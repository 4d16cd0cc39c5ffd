/*
 * Holds a voucher's text, images, dates, rules and fulfillment data for kotlinx.serialization and
 * Java serialization. The goodwill product type in the rule goes to GoodwillVoucher when the
 * object is built, and two computed flags check the other product types. The nested VoucherCta
 * maps its nullable fields onto UrlModel.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * Only voucherCta has a default, so with default Json settings every other key must be present in
 * the input, even when its value is null.
 */
@Serializable
data class VoucherDetails(
    val id: Int?,
    val code: String?,
    val promoLabel: String?,
    val title: String?,
    val shortTitle: String?,
    val description: String?,
    val thumbnailImageUrl: String?,
    val detailImageUrl: String?,
    val tnc: List<String>?,
    val rule: Rule?,
    val fulfillment: Fulfillment?,
    val campaignId: Int?,
    val claimStartDate: String?,
    val claimExpiryDate: String?,
    val useStartDate: String?,
    val useExpiryDate: String?,
    val ctaText: String?,
    val voucherCta: VoucherCta? = null,
) : GoodwillVoucher(rule?.productTypes?.goodwill), java.io.Serializable {
    /** Whether this voucher targets the digital marketplace product type */
    val isProductTypesDigitalMarketplace: Boolean
        get() = rule?.productTypes?.digitalmarketplace != null

    /** Whether this voucher targets the giveaway product type */
    val isProductTypesGiveaway: Boolean
        get() = rule?.productTypes?.giveaway != null

  @Serializable
  data class VoucherCta(
          val url: String?,
          val launchType: String?,
          val inAppType: String?,
          val isDidRequired: Boolean?,
          val isUserTokenRequired: Boolean?,
          val stateTargetSys: String?,
          val statePayload: String?
  ) : java.io.Serializable, UrlModel {

    /**
     * A missing url becomes an empty string, so callers never receive null here.
     */
    override fun url() = this.url ?: ""

    override fun type() = this.launchType ?: ""

    /**
     * The nullable flag is passed through as is, so null is not turned into false.
     */
    override fun didRequired() = this.isDidRequired

    /**
     * True only when inAppType is exactly "native"; null or any other value, including a different
     * letter case, gives false.
     */
    override fun isChromeTab() = inAppType == "native"
  }
}
