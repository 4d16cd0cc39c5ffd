package app.page

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.SegmentOfOne

/**
 * What HotlinkMuPassesViewModel asks of the HotlinkMu passes screen: open the offer a banner picks.
 */
interface MuPassesNavigator : AcquisitionNavigator {
    fun onOfferSelected(gaPassScreen: String, offer: SegmentOfOne.Offer)
}
