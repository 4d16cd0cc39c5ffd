/*
 * Models a product catalogue nested four levels deep (groups, types, categories, products), plus
 * flat lists of additional products, all marked java.io.Serializable so instances can be passed
 * whole. ProductGroups searches the nested tree by a string id or an Int id and returns the first
 * product in traversal order. ProductGroup maps a type code to a 1-based position among its types.
 * Product fills UrlModel from its link fields. It can also work out, from a DataBalance, which
 * offer types depend on ones the balance lacks, then test its own offerType against that list.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

open class ProductGroups(
    val productGroup: List<ProductGroup>,
    val upsellProducts: List<AdditionalProduct>,
    val bundleProducts: List<AdditionalProduct>,
    val subProducts : List<AdditionalProduct>?,
    val offerTypeDependencies : List<OfferTypeDependencies>?
) : Serializable {

    /**
     * Walks groups, types, categories and products in list order, and returns straight out of the
     * nested forEach lambdas on the first product whose string id equals boid. Null category or
     * product lists are skipped by the safe calls. A null boid matches the first product whose id
     * is also null, since == treats two nulls as equal.
     */
    fun getMatchingBoid(boid: String?): ProductGroup.ProductType.ProductCategory.Product? {
        productGroup.forEach { group ->
            group.productTypes.forEach { type ->
                type.productCategories?.forEach { category ->
                    category.products?.forEach { product ->
                        if (boid == product.maxisId) {
                            return product
                        }
                    }
                }
            }
        }
        // Reached only when no product in the whole tree matched, including when productGroup is
        // empty.
        return null
    }

    /**
     * Same depth-first walk as getMatchingBoid, but it compares the non-null Int productId, so if
     * ids repeat across categories the first one met wins.
     */
    fun getMatchingProductIdDeepLink(productId: Int): ProductGroup.ProductType.ProductCategory.Product? {
        productGroup.forEach { group ->
            group.productTypes.forEach { type ->
                type.productCategories?.forEach { category ->
                    category.products?.forEach { product ->
                        if (productId == product.productId) {
                            return product
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * productTypes has no default and is non-null, so the searches above iterate it without a null
     * check.
     */
    data class ProductGroup(
        var productGroupID: Int? = 0,
        val productGroupName: String?,
        val productGroupCode: String?,
        val productTypes: List<ProductType>,
        val bannerUrl: String?
    ) : Serializable {

        /**
         * Returns a 1-based position, not the type's productTypeId, and 0 means no match. Codes
         * are compared ignoring case, and the loop never stops early, so the last matching type
         * wins: for codes ["A", "b", "B"] and code "B" the result is 3. A type with a null code
         * never matches.
         */
        fun getMatchingProductCodeDeepLink(code: String): Int {
            var matchedTypeId = 0
            productTypes.forEachIndexed { index, type ->
                if (type.code.equals(code, true)) {
                    matchedTypeId = index + 1
                }
            }
            return matchedTypeId
        }

        /**
         * productCategories may be null, in which case both searches in ProductGroups skip this
         * type.
         */
        data class ProductType(
            var productTypeId: Int? = 0,
            val code: String?,
            val title: String?,
            val productGroupID: Int? = 0,
            val promotion: String?,
            val productCategories: List<ProductCategory>?
        ) : Serializable {

            data class ProductCategory(
                var productCategoryId: Int = 0,
                val title: String? = null,
                val order: Int? = 0,
                val productTypeId: Int = 0,
                val products: List<Product>?
            ) : Serializable {

                /**
                 * Carries both kotlinx serialization and java.io.Serializable. Being an open class
                 * rather than a data class, it has no generated equals or copy, and toString is
                 * written by hand below.
                 */
                @kotlinx.serialization.Serializable
                open class Product(
                    var productId: Int = 0,
                    val provisionType: Int = 0,
                    val afterPurchaseType: Int? = 0,
                    val eligibleForRewards: Boolean = false,
                    val maxisId: String? = null,
                    val title: String? = null,
                    val description: String? = null,
                    val amount: Int = 0,
                    val order: Int? = 0,
                    val publishDate: String?,
                    val publishExpiryDate: String?,
                    val isApproved: Boolean = false,
                    val isPublished: Boolean = false,
                    val planType: String? = null,
                    val addedDataValue: String? = null,
                    val productCategory: String? = null,
                    val productCategoryId: Int? = 0,
                    val productTypeId: Int? = 0,
                    val purchaseType: String? = null,
                    val showToSpecificPlans: Boolean = false,
                    val specifiedRatePlanIds: String? = null,
                    val showToSpecificBatches: Boolean = false,
                    val showToSpecificBatchId: String? = null,
                    val packageType: String? = null,
                    val isProductFromMaxisApi: Boolean = false,
                    val paymentIndicator: String? = null,
                    val productRecurringType: String? = null,
                    val campaignPoint: Int? = 0,
                    val maxisOCSId: String? = null,
                    val iconText: String? = null,
                    val iconImage: String? = null,
                    val imageDto: String? = null,
                    val selectedParentProductIds: String? = null,
                    val billingOfferType: Int? = 0,
                    val updatedBy: String? = null,
                    val showExpiryRenewalDate: Boolean = false,
                    val retailPrice: Int? = null,
                    val offerType: String? = null,
                    val offerIcon: String? = null,
                    val offerIcon2: String? = null,
                    val termsAndConditions : String? = null,
                    val descriptionHtml: List<String>? = null,
                    var linkUrl: String? = null,
                    val linkType: String? = null,
                ) : AmountInSen(amount, false), UrlModel, Serializable {
                    // afterPurchaseType values that allow redeeming the TV pass
                    private val REDEEM_VIU: Int = 2
                    // Both constants are compared with afterPurchaseType in the last method of
                    // this class.
                    private val SOOKA_PASS: Int = 3

                    // A missing linkUrl or linkType becomes an empty string rather than null for
                    // UrlModel callers.
                    override fun url(): String = linkUrl ?: ""

                    override fun type(): String = linkType ?: ""

                    override fun toString(): String {
                        return "PRODUCT: $productId" +
                                " title: $title" +
                                " amount: $amount"
                    }


                    // Both flags are fixed to false for every product, whatever its fields hold.
                    override fun didRequired(): Boolean = false

                    override fun isChromeTab(): Boolean = false

                    // True only when the list is non-empty, offerType is non-null and non-empty,
                    // and its Int value is in the list; offerType must parse as an Int here, or
                    // toInt throws NumberFormatException. The list can come from
                    // getPassDependants, so a match marks a product whose offer type depends on
                    // one the balance does not hold.
                    fun isMatched(dependantList : List<Int>) : Boolean{
                            if(dependantList.isNotEmpty() && offerType.orEmpty().isNotEmpty()){
                                return dependantList.contains(offerType!!.toInt())
                            }
                        return false
                    }

                    // Uses the dependency list from the DataBalance argument, not the
                    // offerTypeDependencies field of ProductGroups, and returns an empty list when
                    // the balance is null or has no dependencies. Each dependency whose dependee
                    // is not among the balance's active offer types adds its dependant, duplicates
                    // included. Example: details with offer type "10" and dependencies 10→20 and
                    // 11→21 give [21], since only 11 is not held.
                    fun getPassDependants(dataBalance: DataBalance?): List<Int> {
                        if (dataBalance?.offerTypeDependencies.orEmpty().isNotEmpty()) {
                            val multiPassDependants = mutableListOf<Int>()
                            val activeOfferTypes = mutableListOf<Int>()
                            // Details with a null offerType are skipped; the rest are parsed to
                            // Int, so a non-numeric value throws here.
                            dataBalance?.details?.forEach {
                                it.offerType?.let { offerType ->
                                    activeOfferTypes.add(offerType.toInt())
                                }
                            }
                            // Dependee and dependant are both parsed with toInt, so each must be
                            // numeric.
                            dataBalance?.offerTypeDependencies?.forEach { dependencies ->
                                if (!activeOfferTypes.contains(dependencies.dependee.toInt())) {
                                    multiPassDependants.add(dependencies.dependant.toInt())
                                }
                            }
                            return multiPassDependants
                        }
                        return emptyList()
                    }

                    // True when afterPurchaseType equals either constant above (2 or 3). A null
                    // afterPurchaseType falls through to the run block and gives false.
                    fun showRedeemViuTv() : Boolean{
                        afterPurchaseType?.let{
                            return it == REDEEM_VIU || it == SOOKA_PASS
                        } ?: kotlin.run {
                            return false
                        }
                    }

                }
            }
        }
    }

    /**
     * Flat product record held in the upsellProducts, bundleProducts and subProducts lists. Unlike
     * Product, it has no behaviour and keeps descriptionHtml and retailPrice as Strings.
     * parentProductIds, purchaseType, the publish dates and three flags have no defaults, so every
     * construction must supply them.
     */
    data class AdditionalProduct(
        val addedDataValue: String? = null,
        val afterPurchaseType: Int? = 0,
        val amount: Int = 0,
        val billingOfferType: Int? = 0,
        val campaignPoint: Int? = 0,
        val description: String? = null,
        val descriptionHtml: String? = null,
        val eligibleForRewards: Boolean = false,
        val iconImage: String? = null,
        val iconText: String? = null,
        val imageDto: String? = null,
        val isApproved: Boolean = false,
        val isProductFromMaxisApi: Boolean = false,
        val isPublished: Boolean = false,
        val maxisId: String? = null,
        val maxisOCSId: String? = null,
        val offerIcon2: String? = null,
        val offerIcon: String? = null,
        val offerType: String? = null,
        val order: Int? = 0,
        val packageType: String? = null,
        val parentProductIds: List<Int>,
        val paymentIndicator: String? = null,
        val planType: String? = null,
        val productCategory: String? = null,
        val productCategoryId: Int? = 0,
        val productId: Int = 0,
        val productRecurringType: String? = null,
        val productTypeId: Int? = 0,
        val provisionType: Int = 0,
        val publishDate: String?,
        val publishExpiryDate: String?,
        val purchaseType: String?,
        val retailPrice: String? = null,
        val selectedParentProductIds: String? = null,
        val showExpiryRenewalDate: Boolean,
        val showToSpecificBatchId: String? = null,
        val showToSpecificBatches: Boolean,
        val showToSpecificPlans: Boolean,
        val specifiedRatePlanIds: String? = null,
        val termsAndConditions: String? = null,
        val title: String? = null,
        val updatedBy: String? = null
    ) : Serializable

}
