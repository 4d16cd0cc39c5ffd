/*
 * Bundles prepaid product groups and balances; only creditBalance is non-null, and the class is
 * open for subclassing.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

open class PrepaidProductData(
    val productGroup: ProductGroups?,
    val creditBalance: CreditBalance,
    val dataBalance: DataBalance?,
    val segmentOfOne: SegmentOfOne?
) : Serializable
