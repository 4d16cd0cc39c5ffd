package app.topup

import my.com.selmezo.hotlink.model.SegmentOfOne

/**
 * Told when a segment-of-one top-up offer has been accepted.
 */
interface ScmsNavigator {
    fun markOfferAccepted(topUpOffer: SegmentOfOne.TopUpOffer)
}
