/*
 * Wraps either a catalog product or a segment-of-one offer into an EligiblePasses, passing null
 * for the other, so each pass built here carries one source.
 */
package app.shop

import my.com.selmezo.hotlink.model.EligiblePasses
import my.com.selmezo.hotlink.model.ProductGroups
import my.com.selmezo.hotlink.model.SegmentOfOne

object EligiblePassFactory {
    fun fromProduct(product: ProductGroups.ProductGroup.ProductType.ProductCategory.Product): EligiblePasses =
        EligiblePasses(product, null)

    fun fromOffer(segmentOfOneOffer: SegmentOfOne.Offer): EligiblePasses =
        EligiblePasses(null, segmentOfOneOffer)
}
