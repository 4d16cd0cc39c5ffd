/*
 * Pairs an optional product with an optional segment-of-one offer, and can be serialized through
 * both kotlinx.serialization and Java.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Each flag defaults to whether its object is non-null, but callers may pass either flag
 * explicitly.
 */
@Serializable
open class EligiblePasses(
    val product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product?,
    val segmentOfOneOffer: SegmentOfOne.Offer?,
    val isDataPass: Boolean = product != null,
    val isSegmentOfOne: Boolean = segmentOfOneOffer != null
) : JavaSerializable
