package my.com.selmezo.hotlink

import android.os.Looper
import android.view.View
import android.widget.Button
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.location.NetworkCheckerViewModel
import app.preferences.PreferenceStore
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.maxishotlinkui.ui.selfcare.networkchecker.NetworkCheckerFragment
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
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.gatewayFacade
import testing.idleMainUntil
import testing.signedInToken

/** The network checker with the line's saved locations, which are limited to two. */
@RunWith(RobolectricTestRunner::class)
class NetworkCheckerScreenTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    private fun saved(id: Int, name: String) =
        """{"name":"$name","type":"Home","latitude":"3.1","longitude":"101.$id","userFavoriteLocationId":$id,"placeId":"P$id"}"""

    @Test
    fun withTwoSavedLocationsSavingAnotherShowsTheLimitPopUpInsteadOfTheSaveScreen() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                request.path!!.contains("favourite/locations") -> """{"status":"success","responseData":
                    [${saved(1, "Home")},${saved(2, "Office")}],"violations":[]}"""
                else -> """{"status":"success","responseData":null,"violations":[]}"""
            })
        }
        loadKoinModules(module { viewModel { NetworkCheckerViewModel(get(), gatewayFacade(server)) } })
        val token = signedInToken()
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "prepaidToken", Json.encodeToString(MicroserviceToken.serializer(), token))
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(R.id.networkCheckerFragment)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.networkCheckerFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as NetworkCheckerFragment
        assertTrue(screen.isResumed)
        val list = { find(RecyclerView::class.java, screen.requireView()) }
        idleMainUntil { list()?.adapter?.itemCount == 2 }
        assertEquals(2, list()!!.adapter!!.itemCount)

        // The user taps the second saved location, then, with a check's details shown, taps "Save location".
        val model = screen.getViewModel<NetworkCheckerViewModel>()
        shadowOf(Looper.getMainLooper()).idle()
        clickable(list()!!.getChildAt(1))!!.performClick()
        model.detailsExpanded.value = true
        shadowOf(Looper.getMainLooper()).idle()
        find(Button::class.java, screen.requireView()) { it.text == "Save location" }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val popUp = screen.childFragmentManager.findFragmentByTag("dialogLocationLimit") as DialogFragment
        assertTrue(popUp.isAdded)
        assertEquals(R.id.networkCheckerFragment, host.navController.currentDestination?.id)
    }

    private fun <V : View> find(type: Class<V>, view: View, match: (V) -> Boolean = { true }): V? =
        type.takeIf { it.isInstance(view) }?.cast(view)?.takeIf(match)
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(type, g.getChildAt(it), match) } }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}
