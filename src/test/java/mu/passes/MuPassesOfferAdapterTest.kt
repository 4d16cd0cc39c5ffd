/*
 * Binds offers to a RecyclerView with setMuPassOffersAdapter and checks both the rows and the tap
 * handling. The navigator implements MuPassesNavigator and records each onOfferSelected call. It
 * delegates every AcquisitionNavigator method to a proxy that does nothing. The list is measured
 * and laid out by hand so that view holders exist to be found and clicked.
 */
package mu.passes

import analytics.AnalyticsTracker
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.base.AcquisitionNavigator
import app.binding.adapters.setMuPassOffersAdapter
import app.page.MuPassesNavigator
import my.com.selmezo.hotlink.model.SegmentOfOne
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Hotlink Mu offers list, as its binding fills it: a row per offer, and a tap opens that offer. */
@RunWith(RobolectricTestRunner::class)
class MuPassesOfferAdapterTest {

    /**
     * Stops the Koin context the application started, so the next test can start one again.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Offers differ only in id and title. The title also fills the subtitle and the fifth field.
     */
    private fun offer(id: String, title: String) = SegmentOfOne.Offer(id, "C", title, "$title subtitle", title,
        null, 300, 1, "cat", null, "1", null, null, null, 0, "code", 7, null, null)

    @Test
    fun eachOfferIsARowAndATapOpensIt() {
        val context = RuntimeEnvironment.getApplication()
        val opened = mutableListOf<Pair<String, SegmentOfOne.Offer>>()
        val navigator = object : MuPassesNavigator, AcquisitionNavigator by stubNavigator() {
            override fun onOfferSelected(gaPassScreen: String, offer: SegmentOfOne.Offer) {
                opened += gaPassScreen to offer
            }
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val first = offer("a", "Daily")

        // A null entry sits first in the list. The item count of 2 below shows it gets no row.
        setMuPassOffersAdapter(list, listOf(null, first, offer("b", "Weekly")), navigator, AnalyticsTracker(context))
        // An exact 480 by 800 size, so the RecyclerView has room to bind its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        assertEquals(2, list.adapter!!.itemCount)
        // Adapter position 0 holds the first non-null offer, Daily.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue("Daily" in texts(row))
        row.performClick()
        // The tap passes the fixed screen name expected here, together with row 0's offer.
        assertEquals(listOf("Internet - HotlinkMu" to first), opened)
    }

    /**
     * Collects the text of every TextView under a view, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A dynamic proxy that returns null for every call. The test relies on none of these methods.
     */
    private fun stubNavigator(): AcquisitionNavigator = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(AcquisitionNavigator::class.java)) { _, _, _ -> null } as AcquisitionNavigator
}
