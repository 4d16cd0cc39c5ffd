package lorvizo

import my.com.selmezo.hotlink.model.LorviZoModel

/**
 * Opens a troubleshooting guide picked from the lists.
 */
interface OfferListAdapter {
    fun openLorviZo(lorviZo: LorviZoModel.LorviZo)
}

/** The name the binding adapters give the same navigator. */
typealias LorviZoNavigator = OfferListAdapter
