package my.com.selmezo.deals.ui.locations

/**
 * A screen that shows a deal's locations row (LocationItem): besides showing the locations, a long
 * click copies the first outlet's coordinates (copyLatLng), and onNothingToShow is told when the
 * deal has no outlet to show.
 */
interface LocationsListener : LocationsView {

    fun copyLatLng(latLng: String)

    fun onNothingToShow()

    override fun openMap(latLng: String) = copyLatLng(latLng)
}
