/*
 * Rule data holding product-type and id lists, a minimum price, and nested Validity and
 * ProductTypes values.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class Rule(
    val productType: List<String>?,
    val boId: List<String>? = emptyList(),
    val minPurchasePrice: Int?,
    val so1Rule: Validity?,
    val productTypes: ProductTypes?
) : java.io.Serializable
