/*
 * Checks that a postpaid line's What's Hot offers from a MockWebServer reach the home list. It
 * also checks that each offer category opens its own offer screen. The dispatcher answers the
 * account-detail and banner paths, and a Koin module points HomeViewModel and
 * QuickLinksMoreViewModel at the server. A signed-in token stored under "postpaidToken" makes the
 * app start as that line. tap and clickable find a row by its title and click the view in it that
 * takes clicks.
 */
package my.com.selmezo.hotlink

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeViewModel
import app.preferences.PreferenceStore
import app.whatshot.WhatsHotAdapter
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.maxishotlinkui.ui.home.HomeFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quicklink.QuickLinksMoreViewModel
import testing.gatewayFacade
import testing.idleMainUntil
import testing.signedInToken
import testing.texts

/** A postpaid line's What's Hot SO1 offers on the home screen, and where tapping them leads. */
@RunWith(RobolectricTestRunner::class)
class HomeOffersTest {

    /**
     * Each test instance starts its own server. tearDown shuts it down after stopping Koin.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    /**
     * Builds one tile offer. For example, offer("HPCRP", "Better plan") gives campaignCd "C-HPCRP"
     * and one eligible offer targeting "Plan 98".
     */
    private fun offer(category: String, name: String) = """{"placement":"Tile","campaignOfferInfo":
        {"offerCategory":"$category","offerShortName":"$name","campaignCd":"C-$category"},
        "eligibleOffer":[{"targetRatePlanName":"Plan 98"}]}"""

    @Test
    fun theLinesOffersReachTheListAndEachOpensItsOfferScreen() {
        // Only the account-detail and What's Hot banner paths return data. Every other call gets a
        // success with null responseData.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.contains("postpaid/account/detail") -> """{"status":"success","responseData":
                    {"accountDetail":{"accountNo":"A1","ratePlanName":"Plan 68","serviceStatus":"A"}},"violations":[]}"""
                request.path!!.contains("postpaid/whats/hot/banner") -> """{"status":"success","responseData":
                    {"offerList":[${offer("HPDEVICE", "New phone")},${offer("HPCRP", "Better plan")}]},"violations":[]}"""
                else -> """{"status":"success","responseData":null,"violations":[]}"""
            })
        }
        // Both ViewModels are replaced so that the home screen's calls and the quick-link calls
        // reach this server.
        loadKoinModules(module {
            viewModel { HomeViewModel(get(), gatewayFacade(server)) }
            viewModel { QuickLinksMoreViewModel(get(), gatewayFacade(server)) }
        })
        val token = signedInToken()
        // The token is stored as JSON under "postpaidToken" before the activity starts, so the app
        // starts signed in as a postpaid line.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "postpaidToken", Json.encodeToString(MicroserviceToken.serializer(), token))
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(R.id.homeFragment)
        shadowOf(Looper.getMainLooper()).idle()

        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // A lambda, so each use reads the current binding. After popBackStack the home view may be
        // a new one.
        val offers = { home.binding.historyRecycler }
        // The banner call answers asynchronously, so the test waits for both offers to reach the
        // adapter.
        idleMainUntil { (offers().adapter as? WhatsHotAdapter)?.itemCount == 2 }
        assertEquals(2, (offers().adapter as WhatsHotAdapter).itemCount)

        // The HPCRP offer must open the CRP exclusive offer screen.
        tap(offers(), "Better plan")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.so1CrpExclusiveOfferFragment, host.navController.currentDestination?.id)

        host.navController.popBackStack()
        // Waits again after returning, since the list may be filled anew.
        idleMainUntil { (offers().adapter as? WhatsHotAdapter)?.itemCount == 2 }
        tap(offers(), "New phone")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.so1ExclusiveOfferFragment, host.navController.currentDestination?.id)
        // The HPDEVICE offer's screen sits inside the nav_so1_offer graph, which is checked
        // through its parent.
        assertEquals(R.id.nav_so1_offer, host.navController.currentDestination?.parent?.id)
    }

    /** Clicks the row the list shows for the offer with the title, where the row takes its clicks. */
    private fun tap(list: RecyclerView, title: String) {
        // Idles first so the rows are laid out before the list's children are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Only attached rows count. single fails if the title is in no row or in several.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { title in texts(it) }
        clickable(row)!!.performClick()
    }

    /**
     * Depth-first: the view itself if it has a click listener, else the first descendant that has
     * one, else null.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}
