package lastpurchase

import my.com.selmezo.hotlink.model.LastPurchase

/**
 * Receives the last purchase picked on the internet screen.
 */
interface OnLastPurchaseSelectedListener {
    fun onLastPurchaseSelected(lastPurchase: LastPurchase)
}
