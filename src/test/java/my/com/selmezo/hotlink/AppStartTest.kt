/*
 * Checks that Robolectric starts the app through the Application named in the manifest, then
 * builds the main activity and checks that its nav host opens on the landing screen. Koin, which
 * that Application starts, is stopped after each test so the next start does not clash with it.
 */
package my.com.selmezo.hotlink

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import my.com.selmezo.hotlink.main.HotlinkApp
import my.com.selmezo.maxishotlinkui.login.landing.LandingPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun appStartsFromItsManifestAndShowsTheLandingScreen() {
        // The manifest's Application ran its onCreate: Koin is up with the app's modules.
        assertTrue(RuntimeEnvironment.getApplication() is HotlinkApp)
        // GlobalContext holds a Koin instance only after startKoin has run, so a non-null value
        // shows that the app's onCreate started it.
        assertNotNull(GlobalContext.getOrNull())

        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        // Navigation and fragment transactions are posted to the main looper, and idling it lets
        // the start destination attach before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.landingPageFragment, host.navController.currentDestination?.id)
        // The nav host makes the fragment of its current destination the primary navigation
        // fragment, so this checks the screen that is actually shown.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LandingPageFragment)
    }
}
