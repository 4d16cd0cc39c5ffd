/*
 * Bundles everything chosen for one pass purchase into one value that kotlinx serialization can
 * encode and that also implements java.io.Serializable. Only gaPassScreen and
 * userVoucherTransactionId must be set; every other field may be null.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer needs each nested model type used as a property here to be serializable
 * too.
 */
@Serializable
data class PassPurchaseModel(
    val gaPassScreen: String,
    val product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product?,
    val offer: SegmentOfOne.Offer?,
    val postProduct: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product?,
    val ratePlan: RatePlan?,
    val voucher: Vouchers.Voucher?,
    val gaPassCategory: String?,
    val userVoucherTransactionId: Int,
    val maxisId: String?,
    val prepaidRoamingPlanProduct: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product?,
    val countryName: String?,
    val dealDetails: DealDetails?
) : java.io.Serializable
