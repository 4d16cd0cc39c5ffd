package app.lastpurchase

import my.com.selmezo.hotlink.model.LastPurchase

/**
 * Receives the tap on a pass in the last purchases list.
 */
interface LandingPageQuickLinkItemNavigator {
    fun onLastPurchasePassClick(lastPurchase: LastPurchase)
}
