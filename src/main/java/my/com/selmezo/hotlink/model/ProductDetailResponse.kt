/*
 * Bundles one product with its optional bundle and sub-products, required upsell products and
 * offer type dependencies, as one Serializable response object.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class ProductDetailResponse(
    val bundleProducts: List<ProductGroups.AdditionalProduct>?,
    val offerTypeDependencies: List<OfferTypeDependencies>,
    val product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product,
    val subProducts: List<ProductGroups.AdditionalProduct>?,
    val upsellProducts: List<ProductGroups.AdditionalProduct>
) : Serializable
