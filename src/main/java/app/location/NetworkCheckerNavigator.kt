package app.location

import app.base.AcquisitionNavigator
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import my.com.selmezo.hotlink.model.FavouriteLocation

/**
 * What the network checker screen does for its view model: the device location and its settings,
 * the map, the saved locations and the screen's pop-ups.
 */
interface NetworkCheckerNavigator : AcquisitionNavigator {
    val isLocationServiceOn: Boolean
    fun initialiseLocationClient()
    fun getCurrentLocation()
    fun onLocationUpdate(locationRequest: LocationRequest)
    fun enableLocationServices()
    fun promptForLocationServices()
    fun removeLocationServices()
    fun openLocationPermissionPopUp(fromSettings: Boolean)
    fun navigate(latLng: LatLng)
    fun manageLocations()
    fun onFavouriteSelected(favouriteLocation: FavouriteLocation)
    fun openNetworkCheckerTroubleshoot()
    fun showCustomErrorPopUp()
    fun showError(message: String)
    fun onBackPressed()
}
