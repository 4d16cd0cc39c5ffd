/*
 * Checks NearbyDealSorter.sortByDistance with Locations built under Robolectric. It sets
 * nearMeLocation to the outlet closest to the user, returns the same Deal and leaves the outlet
 * list in its order. With null or empty outlets, the previous nearMeLocation stays.
 */
package ralvoVel

import android.location.Location
import my.com.selmezo.hotlink.model.DealLocation
import my.com.selmezo.hotlink.model.Deals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Deals near me: the closest outlet becomes the deal's near-me location. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NearbyDealSorterTest {

    /**
     * The three outlets lie about two degrees of latitude apart, so the nearest one is clear-cut.
     */
    private val penang = DealLocation("George Town", 5.41, 100.33, 7, "Penang")
    private val klcc = DealLocation("KLCC", 3.158, 101.712, 14, "KL")
    private val johor = DealLocation("Johor Bahru", 1.49, 103.74, 1, "Johor")

    /**
     * Only the outlets and nearMeLocation vary; every other Deal field is fixed filler.
     */
    private fun deal(locations: List<DealLocation>?, nearMe: DealLocation? = null) = Deals.Deal(
        "about", null, null, null, 1, "img", null, locations, "deal", null, null, null, null, null,
        nearMeLocation = nearMe, startDate = null, endDate = null, redeemeddatetime = null, downloadedDateTime = null)

    /**
     * android.location.Location has no working body on the plain JVM, so this needs the
     * Robolectric runner.
     */
    private fun at(lat: Double, lng: Double) = Location("test").apply { latitude = lat; longitude = lng }

    @Test
    fun theNearestOutletIsPickedAndTheListKeepsItsOrder() {
        // KLCC is listed last, so picking it shows the choice is made by distance, not by
        // position.
        val locations = listOf(penang, johor, klcc)
        val deal = deal(locations)
        // Petaling Jaya, next to KL.
        val sorted = NearbyDealSorter.sortByDistance(deal, at(3.107, 101.607))
        // assertSame shows the deal is updated and returned rather than replaced by a new one.
        assertSame(deal, sorted)
        assertEquals(klcc, sorted.nearMeLocation)
        assertEquals(listOf(penang, johor, klcc), sorted.locations)
    }

    @Test
    fun aDealWithoutLocationsKeepsItsOldNearMeLocation() {
        val deal = deal(null, nearMe = penang)
        assertEquals(penang, NearbyDealSorter.sortByDistance(deal, at(1.5, 103.7)).nearMeLocation)
    }

    @Test
    fun anOnlineDealWithNoOutletsKeepsItsOldNearMeLocation() {
        // An empty list is treated like null: with no outlet to pick, the old value is kept.
        val deal = deal(emptyList(), nearMe = penang)
        assertEquals(penang, NearbyDealSorter.sortByDistance(deal, at(1.5, 103.7)).nearMeLocation)
    }
}
