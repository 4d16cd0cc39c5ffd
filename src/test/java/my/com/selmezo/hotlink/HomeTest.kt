package my.com.selmezo.hotlink

import my.com.selmezo.maxishotlinkui.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.PREPAID
import testing.gateway
import testing.idleMainUntil
import testing.screen
import testing.shownTexts
import testing.signIn
import testing.startApp

/** The home screen of a signed-in line, through the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun tearDown() = stopKoin().let { }

    @Test
    fun homeShowsTheCreditAndTheLinesWhatsHotBanners() {
        gateway()
        signIn(PREPAID)
        val host = startApp()
        val shown = { shownTexts(host.requireActivity().window.decorView) }
        idleMainUntil { host.screen() is HomeFragment && "Rewards for you" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("RM25.00", "Rewards for you")))
    }
}
