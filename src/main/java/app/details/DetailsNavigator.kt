package app.details

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.FavouriteLocation

/**
 * The saved-locations screen of the network checker as DetailsViewModel drives it.
 */
interface DetailsNavigator : AcquisitionNavigator {
    // Opens one saved location; position is its place in the list, counted from 1.
    fun openLocation(favouriteLocation: FavouriteLocation, position: Int)

    fun openAddLocation()

    fun navigateBack()
}
