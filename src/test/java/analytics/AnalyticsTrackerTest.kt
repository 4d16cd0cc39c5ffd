/*
 * Checks that AnalyticsTracker passes a complete event to the tracker held by the running app and
 * drops an event that has a blank field. Each test builds a new tracker around the Robolectric
 * application and reads the hits recorded on app.tracker.
 */
package analytics

import org.robolectric.RuntimeEnvironment
import my.com.selmezo.hotlink.main.HotlinkApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    /**
     * Stops the Koin context the application started, so the next test's application can start one
     * again.
     */
    @After
    fun tearDown() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication() as HotlinkApp

    @Test
    fun anEventGoesToTheAppsTrackerWithItsScreenCategoryLabelAndAction() {
        AnalyticsTracker(app).trackEvent("Home", "Internet", "Buy pass", "Tap")

        val hit = app.tracker!!.sentHits.last()
        assertEquals("Home", hit["&cd"])
        assertEquals("Internet", hit["&ec"])
        assertEquals("Buy pass", hit["&el"])
        assertEquals("Tap", hit["&ea"])
    }

    @Test
    fun anEventWithAMissingFieldIsNotSent() {
        // The hit count is taken first, so the check holds however many hits were sent before this
        // test.
        val before = app.tracker!!.sentHits.size

        AnalyticsTracker(app).trackEvent("Home", "", "Buy pass", "Tap")

        assertTrue(app.tracker!!.sentHits.size == before)
    }
}
