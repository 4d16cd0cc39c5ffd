/*
 * Starts the app signed in as the PREPAID line against the gateway that gateway() sets up. It then
 * checks what the home screen shows and where its banners, promo card, quick link and tutorial
 * lead. Each test keeps the same order: gateway() first, then signIn, then any PreferenceStore
 * entries, and startApp last. This puts the sign-in and stored settings in place before the app
 * starts. Waits go through idleMainUntil with a condition that is evaluated again on each check.
 * The asserts repeat that condition, so a wait that gives up still fails with the texts that were
 * shown.
 */
package my.com.selmezo.hotlink

import my.com.selmezo.maxishotlinkui.ui.home.HomeFragment
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.preferences.PreferenceStore
import com.smarteist.autoimageslider.SliderView
import my.com.selmezo.maxishotlinkui.util.tutorial.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.clickableWith
import testing.PREPAID
import testing.gateway
import testing.idleMainUntil
import testing.open
import testing.screen
import testing.shownTexts
import testing.signIn
import testing.startApp
import testing.texts
import testing.viewsOf

/** The home screen of a signed-in line, through the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Stops Koin after every test; startKoin throws when Koin is already running, so without this
     * the next test's app start would fail.
     */
    @After
    fun tearDown() = stopKoin().let { }

    @Test
    fun homeShowsTheCreditAndTheLinesWhatsHotBanners() {
        gateway()
        signIn(PREPAID)
        val host = startApp()
        // A lambda rather than a value, so each call reads the current view tree of the activity
        // instead of a snapshot taken before home loaded.
        val shown = { shownTexts(host.requireActivity().window.decorView) }
        // Checking the screen first keeps texts from a screen shown before home from satisfying
        // the wait.
        idleMainUntil { host.screen() is HomeFragment && "Rewards for you" in shown() }
        // The first argument is the failure message, so a failing run prints every text that was
        // shown.
        assertTrue(shown().toString(), shown().containsAll(listOf("RM25.00", "Rewards for you")))
    }

    @Test
    fun homeShowsTheLinesDataBalance() {
        gateway()
        signIn(PREPAID)
        val host = startApp()
        val shown = { shownTexts(host.requireActivity().window.decorView) }
        idleMainUntil { host.screen() is HomeFragment && "6.0GB" in shown() }
        assertTrue(shown().toString(), "6.0GB" in shown())
    }

    @Test
    fun theRewardsBannerOpensTheRewardsTab() {
        gateway()
        signIn(PREPAID)
        val host = startApp()
        // Waits for a clickable view with this label rather than for the text alone, because the
        // next line's !! needs that view to exist.
        idleMainUntil { host.screen() is HomeFragment && clickableWith(host.requireView(), "Rewards for you") != null }
        clickableWith(host.requireView(), "Rewards for you")!!.performClick()
        // The tap navigates through the host's NavController, so its current destination is what
        // proves where the banner leads.
        idleMainUntil { host.navController.currentDestination?.id == R.id.rewardsLandingFragment }
        assertEquals(R.id.rewardsLandingFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theHeroBannerShowsItsPictureAndItsTapOpensItsLink() {
        gateway()
        signIn(PREPAID)
        val host = startApp()
        // Takes the first ImageView inside the first SliderView; both lookups run again on each
        // call because the slider fills in after the banners load.
        val picture = { viewsOf(viewsOf(host.view, SliderView::class.java).firstOrNull(), ImageView::class.java).firstOrNull() }
        // A height above zero shows the picture has been laid out, not only given a drawable.
        idleMainUntil { picture()?.drawable != null && picture()!!.height > 0 }
        assertTrue("the hero banner shows no picture", picture()?.drawable != null && picture()!!.height > 0)
        (picture()!!.parent as View).performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.internetFragment }
        assertEquals(R.id.internetFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aClosedShopShowsItsOneLineMessageOnTheInternetScreen() {
        gateway()
        signIn(PREPAID)
        // Stored before startApp, so the setting is already there when the internet screen opens;
        // active false with a message is the case whose text the test expects.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "shopMessage",
            """{"active":false,"offlinemessages":{"0":"Shop closed today","1":"Shop closed today"}}""")
        val host = startApp()
        val internet = host.open(R.id.internetFragment)
        idleMainUntil { texts(internet.view).any { "Shop closed today" in it } }
        assertTrue(texts(internet.view).toString(), texts(internet.view).any { "Shop closed today" in it })
    }

    @Test
    fun theFirstHomeOffersThePromoCardWithItsPictureAndTitleAndItsTapOpensHappyHour() {
        gateway()
        signIn(PREPAID)
        val host = startApp()
        // The safe cast gives null while another screen is primary, so the wait below can run
        // before home appears.
        val card = { (host.screen() as? HomeFragment)?.binding?.footerCard }
        // Comparing with true turns the null case into false, so the wait goes on until the card
        // is shown and laid out.
        idleMainUntil { card()?.let { it.isShown && it.height > 0 } == true }
        assertTrue("the promo card shows no picture", card()!!.isShown && card()!!.height > 0)
        assertTrue(shownTexts(card()!!).toString(), "Happy hour" in shownTexts(card()!!))
        card()!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.happyHourFragment }
        assertEquals(R.id.happyHourFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theTopUpQuickLinkOpensTopUp() {
        gateway()
        signIn(PREPAID)
        val host = startApp()
        val links = { (host.screen() as? HomeFragment)?.binding?.offersRecycler }
        idleMainUntil { links()?.let { clickableWith(it, "Top up") } != null }
        clickableWith(links()!!, "Top up")!!.performClick()
        idleMainUntil { host.navController.currentDestination?.id == R.id.reloadFragment }
        assertEquals(R.id.reloadFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theHomeTutorialShowsItsStepAndEndsOnItsButton() {
        gateway()
        signIn(PREPAID)
        val app = RuntimeEnvironment.getApplication()
        // Turns the home step on for both prepaid and postpaid with every other screen off, and
        // sets reEntryDuration to 0; written before startApp like the shop setting above.
        PreferenceStore.putString(app, "TutorialEnabled", """{"isActive":{"prepaid":{"home":true,"topup":false,"internet":false,"rewards":false,"lanreLix":false},""" +
            """"postpaid":{"home":true,"bill":false,"internet":false,"rewards":false,"lanreLix":false}},"reEntryDuration":0,""" +
            """"announcement":{"dismiss":false,"active":false,"0":{"title":"","message":""},"1":{"title":"","message":""}}}""")
        val host = startApp()
        var launched: Intent? = null
        // Drains the started-activity queue until it returns null, keeping the first intent aimed
        // at TutorialActivity; other started intents are taken off the queue and dropped, and the
        // wait repeats until a match turns up.
        idleMainUntil { generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == TutorialActivity::class.java.name }?.also { launched = it } != null }
        // Robolectric does not start the launched activity by itself, so the test builds it from
        // the captured intent and takes it through setup.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, launched).setup().get()
        val overlay = tutorial.window.decorView
        // Draws the overlay into a bitmap of its own size; createBitmap throws when width or
        // height is zero, so this needs the decor view already laid out by setup().
        overlay.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(overlay.width, overlay.height, android.graphics.Bitmap.Config.ARGB_8888)))
        // The step shown on this screen's size is the menu bar's; its button ends the tutorial.
        assertTrue(texts(overlay).toString(), "From home to more all your prepaid content at your finger" in texts(overlay))
        clickableWith(overlay, "Got it")!!.performClick()
        assertTrue(tutorial.isFinishing)
    }
}
