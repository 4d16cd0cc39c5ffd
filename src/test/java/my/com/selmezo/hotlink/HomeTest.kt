package my.com.selmezo.hotlink

import androidx.navigation.fragment.NavHostFragment
import my.com.selmezo.maxishotlinkui.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.PREPAID
import testing.gateway
import testing.idleMainUntil
import testing.shownTexts
import testing.signIn

/** The home screen of a signed-in line, through the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun tearDown() = stopKoin().let { }

    @Test
    fun homeShowsTheCreditAndTheLinesWhatsHotBanners() {
        gateway()
        signIn(PREPAID)
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val shown = { shownTexts(activity.window.decorView) }
        idleMainUntil { host.childFragmentManager.primaryNavigationFragment is HomeFragment && "Rewards for you" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("RM25.00", "Rewards for you")))
    }
}
