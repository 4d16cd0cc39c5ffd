package app.location

import my.com.selmezo.hotlink.model.FavouriteLocation

/**
 * Receives the tap on a saved location in the favourite locations list.
 */
interface LandingPageQuickLinkItemNavigator {
    fun onFavouriteLocationSelected(favouriteLocation: FavouriteLocation)
}
