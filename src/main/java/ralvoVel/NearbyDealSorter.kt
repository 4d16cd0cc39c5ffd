/*
 * Finds the closest of a deal's locations to the user. sortByDistance orders the locations by
 * straight-line metres from the current position, then writes the first one into nearMeLocation on
 * the same deal object it returns.
 */
package ralvoVel

import android.location.Location
import my.com.selmezo.hotlink.model.DealLocation
import my.com.selmezo.hotlink.model.Deals

object NearbyDealSorter {
    // Sorts a copy of the deal's locations by distance and stores the closest one as the near-me location.
    fun sortByDistance(deal: Deals.Deal, currentLocation: Location): Deals.Deal {
        // A null or empty list returns the deal unchanged, so nearMeLocation keeps whatever value
        // it already had.
        val locations = deal.locations?.takeIf { it.isNotEmpty() } ?: return deal
        val locationsCopy = locations.toMutableList()

        val comparator : (DealLocation, DealLocation) -> Int =
            { o1: DealLocation, o2: DealLocation ->
                compareByDistance(currentLocation, o1, o2)
            }

        locationsCopy.sortWith { p0, p1 ->
            comparator(p0, p1)
        }
        deal.nearMeLocation = locationsCopy.first()

        return deal
    }

    private fun compareByDistance(location: Location, o1: DealLocation, o2: DealLocation): Int {
        // Both distances are recomputed on every comparison, so each location is measured several
        // times during one sort.
        return distanceBetween(location, o1).compareTo(distanceBetween(location, o2))
    }

    fun distanceBetween(currentLocation: Location, dealLocation: DealLocation): Float {
        // Only latitude and longitude are set, and distanceTo uses just those two; for example,
        // points 0.01 degrees of latitude apart are about 1.1 km apart.
        val location = Location("")
        location.latitude = dealLocation.latitude
        location.longitude = dealLocation.longitude
        return currentLocation.distanceTo(location)
    }
}
