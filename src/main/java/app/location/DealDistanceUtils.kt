package app.location

import android.location.Location
import my.com.selmezo.hotlink.model.DealLocation
import my.com.selmezo.hotlink.model.Deals

/**
 * Distances from the user's location to a deal's outlets, for sorting deals by nearness.
 */
object DealDistanceUtils {

    /**
     * A copy of the deal with nearMeLocation set to its outlet nearest to the user. A deal without
     * locations comes back unchanged.
     */
    fun withDistance(deal: Deals.Deal, location: Location): Deals.Deal {
        val nearest = deal.locations?.minByOrNull { distanceBetween(it, location) } ?: return deal
        return deal.copy().also { it.nearMeLocation = nearest }
    }

    /**
     * Metres to the deal's nearest outlet, or to its nearMeLocation when no list is given. A deal
     * with neither sorts after every deal that has one.
     */
    fun distanceTo(deal: Deals.Deal, location: Location): Float {
        val outlets = deal.locations?.takeIf { it.isNotEmpty() } ?: listOfNotNull(deal.nearMeLocation)
        return outlets.minOfOrNull { distanceBetween(it, location) } ?: Float.MAX_VALUE
    }

    private fun distanceBetween(outlet: DealLocation, location: Location): Float {
        val results = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, outlet.latitude, outlet.longitude, results)
        return results[0]
    }
}
