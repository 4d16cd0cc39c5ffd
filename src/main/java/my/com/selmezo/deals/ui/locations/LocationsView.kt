package my.com.selmezo.deals.ui.locations

import my.com.selmezo.deals.data.model.DealDetails.Location

/**
 * The screen a LocationItem reports to: a click on a location shows it, a long click offers its
 * coordinates.
 */
interface LocationsView {

    fun showLocations(locations: List<Location>, title: String)

    /**
     * latLng is "latitude,longitude".
     */
    fun openMap(latLng: String)
}
