/*
 * Wraps a list of ProductGroups.AdditionalProduct entries as one value.
 */
package my.com.selmezo.hotlink.model

data class AdditionalProducts(val additionalProducts: List<ProductGroups.AdditionalProduct>)
