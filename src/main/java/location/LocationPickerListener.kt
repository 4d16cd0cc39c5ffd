package location

import android.location.Address
import com.google.android.gms.maps.model.LatLng

/**
 * A screen that picks a place: from a search prediction, from the map, or from the addresses a
 * geocoding lookup finds.
 */
interface LocationPickerListener {
    // Fetches the details of the selected place again, after a failed lookup.
    fun refreshPlaceDetails()

    fun onAddressesFound(addresses: MutableList<out Address>)

    fun onMapLocationSelected(latLng: LatLng)

    // True when the screen handled the back press itself.
    fun onBackPressed(): Boolean
}
