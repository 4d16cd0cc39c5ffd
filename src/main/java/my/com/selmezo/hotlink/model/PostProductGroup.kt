/*
 * Models a four-level catalogue of groups, categories, subcategories and products as nested data
 * classes, all java.io.Serializable so the whole tree can travel as one object. Only Product and
 * its Icon also carry kotlinx @Serializable. Products are looked up by id with a nested scan over
 * every level.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

data class PostProductGroup(val productGroups: List<ProductGroup>) : java.io.Serializable {
    data class ProductGroup(
        val title: String?,
        val description: String?,
        val productCategories: List<ProductCategory>
    ) : java.io.Serializable {
        data class ProductCategory(
            val title: String,
            val description: String,
            val productSubCategories: List<ProductSubCategory>
        ) : java.io.Serializable {
            data class ProductSubCategory(
                val title: String,
                val description: String,
                val note: String,
                val products: List<Product>
            ) : java.io.Serializable {

                @Serializable
                data class Product(
                    val productId: Int?,
                    val maxisId: String? = "",
                    val eligibleForRewards : Boolean = false,
                    val title: String? = "",
                    val isHighlight: Boolean = false,
                    val description: String? = "",
                    val offerIcon: String?,
                    val offerIcon2: String?,
                    val afterPurchaseType: String?,
                    val passType: String,
                    val termsAndConditions: String,
                    val backgroundImage: String?,
                    val validityText: String,
                    val retailPrice: Int?,
                    val price: Int,
                    val icons: List<Icon>
                ) : java.io.Serializable {

                    /**
                     * The two codes below are the afterPurchaseType values that showRedeemViuTv
                     * accepts.
                     */
                    private val REDEEM_VIU = "2"
                    private val SOOKA_PASS = "3"

                    /**
                     * Divides the integer price by 100 as a Double, so a price of 1250 gives 12.5.
                     */
                    val amountInRinggit get() = price.toDouble().div(100)
                    /**
                     * Is true only when afterPurchaseType is "2" or "3"; a null type gives false.
                     */
                    fun showRedeemViuTv() = afterPurchaseType != null && (afterPurchaseType == REDEEM_VIU || afterPurchaseType == SOOKA_PASS)

                    @Serializable
                    data class Icon(
                        val iconText: String,
                        val iconSubText: String
                    ) : java.io.Serializable

                }
            }
        }
    }

    /**
     * Walks groups, categories, subcategories and products in list order and returns the first
     * product whose productId equals the argument. If ids repeat, the earliest product wins.
     */
    fun getMatchingProductIdDeepLink(productId: Int): ProductGroup.ProductCategory.ProductSubCategory.Product? {
        for (productGroup in productGroups) {
            for (productCategory in productGroup.productCategories) {
                for (productSubCategory in productCategory.productSubCategories) {
                    for (product in productSubCategory.products) {
                        // Products with a null productId can never match and are skipped.
                        product.productId?.let {
                            if (productId == it)
                                return product
                        }
                    }
                }
            }
        }

        // Reached when nothing matches, including when any list level is empty.
        return null
    }
}
