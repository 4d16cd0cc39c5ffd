/*
 * Checks that the "getsim" deep link, turned into a destination by deeplinkDestination, opens
 * ESimIntroFragment for a user who has not signed in. No gateway is set up and no sign-in is done.
 */
package my.com.selmezo.hotlink

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.base.deeplinkDestination
import my.com.selmezo.maxishotlinkui.login.esim.acquisition.ESimIntroFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The "getsim" link, open without login, from the main activity's nav host. */
@RunWith(RobolectricTestRunner::class)
class GetSimDeepLinkTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theGetSimLinkShowsTheGetSimScreenToASignedOutUser() {
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        // Idles after setup so the start destination is settled before the link is navigated.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

        // deeplinkDestination maps the link's path segments to a destination that navigate
        // accepts.
        host.navController.navigate(deeplinkDestination(listOf("getsim")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.eSimIntroFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment
        // Checks type, resumed state and view together, since the destination id alone would not
        // show that the screen actually came up.
        assertTrue(screen.toString(), screen is ESimIntroFragment && screen.isResumed && screen.view != null)
    }
}
