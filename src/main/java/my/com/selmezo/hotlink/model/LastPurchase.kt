/*
 * Wraps one SegmentOfOne.Offer, serializable by kotlinx.serialization and java.io.Serializable.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class LastPurchase(
    val segmentOfOneOffer: SegmentOfOne.Offer
) : java.io.Serializable
