package my.com.selmezo.hotlink

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse.GiveAway
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse.Token
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.confetti.SpinTheWheelConfettiFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.PREPAID
import testing.gateway
import testing.signIn
import testing.texts

/** The give-away a purchase earned, reached through the app's nav graph with the app's Koin modules. */
@RunWith(RobolectricTestRunner::class)
class GiveAwayScreenTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theGiveAwayActionShowsTheProductsAndTheTokensToObtain() {
        // The give-away follows a purchase: the user is signed in (a signed-out user is sent home).
        // Signed in through the gateway stand-in: the signed-in start opens home, whose calls a token the gateway
        // never issued would end the session.
        gateway()
        signIn(PREPAID)
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

        host.navController.navigate(Directions.actionGlobalGiveAwayFragment(
            GiveAway(Token(3, 1, "ref"), null), "Plan A", "Pack B", false, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.giveAwayFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as SpinTheWheelConfettiFragment
        val texts = texts(screen.requireView())
        assertTrue(texts.toString(), "Thanks for buying Plan A Pack B" in texts)
        assertTrue(texts.toString(), "3 tokens to obtain" in texts)
    }
}
