/*
 * Serializable tab data where only ctaText and showCode are non-null. Offer defaults to null.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class VouchersTabInfo(
    val ctaText: String,
    val showCode: Boolean,
    val offerType: String?,
    val validity: Int?,
    val offer: SegmentOfOne.Offer? = null,
    val productType: String?
) : Serializable
