package replacelocation

import my.com.selmezo.hotlink.model.FavouriteLocation

/**
 * Receives the saved location picked in the replace-location list.
 */
interface ReplaceLocationItemNavigator {
    fun updateSelectedLocation(favouriteLocation: FavouriteLocation)
}
