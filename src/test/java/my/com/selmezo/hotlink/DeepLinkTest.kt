/*
 * Opens the main activity with VIEW intents for app links and reads where the nav controller
 * lands. Each link is first checked to resolve through the manifest to the main activity.
 * Signed-in tests start the gateway and sign in a line before opening a link, and some go on to
 * use the opened screen and check the gateway's line state. The signed-out test opens several
 * links in turn and checks which ones are held at the landing page.
 */
package my.com.selmezo.hotlink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.maxishotlinkui.login.landing.help.NeedHelpFragment
import my.com.selmezo.maxishotlinkui.ui.selfcare.unlimitedyoutube.UnlimitedYoutubeFragment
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

/** A link to the app's scheme, opened as Android opens it: the main activity with a VIEW intent of the link. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun open(link: String): NavHostFragment {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // The manifest sends the app's links to the main activity.
        assertEquals(RevampMainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // setClass makes the intent explicit, so buildActivity starts the main activity with the
        // link kept as the intent's data.
        intent.setClass(app, RevampMainActivity::class.java)
        val activity = Robolectric.buildActivity(RevampMainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    }

    /**
     * Collects text from the view tree recursively. TextView subclasses such as buttons match the
     * first branch.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theRewardExpiryLinkOpensMyRewardsForASignedInUser() {
        testing.gateway()
        testing.signIn(testing.PREPAID)
        // The link comes from a string resource with 77 formatted into it.
        val link = app.getString(ResourceIdsPrimary2.rewardDetailsLink, 77)

        assertEquals(R.id.rewardsMyRewardsFragment, open(link).navController.currentDestination?.id)
    }

    @Test
    fun theTopUpLinkOpensTopUpForASignedInUser() {
        testing.gateway()
        testing.signIn(testing.PREPAID)
        val host = open("appscheme://app.example/topup")

        // The top-up destination is reached only after the app's loads finish, so the test waits
        // instead of reading the destination at once.
        testing.idleMainUntil { host.navController.currentDestination?.id == R.id.reloadFragment }
        assertEquals(R.id.reloadFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aPostpaidUsersPayBillLinkOpensTheBillToPayIt() {
        testing.gateway()
        testing.signIn(testing.POSTPAID)
        val host = open("appscheme://app.example/paybill")

        testing.idleMainUntil { host.navController.currentDestination?.id == R.id.payBillFragment }
        assertEquals(R.id.payBillFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theFreeBoosterLinkOpensTheBoosterScreenWhoseClaimAddsItsDataToTheLine() {
        val gateway = testing.gateway()
        // The lambda re-reads the line's data passes from the gateway each time it is called and
        // returns each balanceMB value.
        val passes = { gateway.state.line(testing.PREPAID)!!.list("dataPasses").map { (it as Map<*, *>)["balanceMB"] as Number } }
        testing.signIn(testing.PREPAID)
        val host = open("appscheme://app.example/free")
        testing.idleMainUntil { host.navController.currentDestination?.id == R.id.renroToFragment }
        // The last child fragment of the nav host is the booster sheet being shown.
        val sheet = host.childFragmentManager.fragments.last().requireView()
        testing.idleMainUntil { testing.clickableWith(sheet, "1GB booster") != null }
        testing.clickableWith(sheet, "1GB booster")!!.performClick()
        testing.clickableWith(sheet, "Confirm")!!.performClick()
        // The claim is complete when the gateway line holds a second data pass.
        testing.idleMainUntil { passes().size == 2 }

        // The line's first pass stays at 6144 and the claim adds a 1024 MB pass, since 1GB is 1024
        // MB.
        assertEquals(listOf(6144, 1024), passes().map { it.toInt() })
    }

    @Test
    fun theUnlimitedYoutubeLinkOpensItsScreenWhoseClaimReachesTheLine() {
        val gateway = testing.gateway()
        val passes = { gateway.state.line(testing.PREPAID)!!.list("dataPasses").map { (it as Map<*, *>)["name"] } }
        testing.signIn(testing.PREPAID)
        val host = open("appscheme://app.example/unlimitedyoutube")
        testing.idleMainUntil { host.navController.currentDestination?.id == R.id.unlimitedYoutubeFragment }
        val screen = host.childFragmentManager.fragments.last() as UnlimitedYoutubeFragment
        // Confirm is pressed only once the view model enables redeeming, after its loads.
        testing.idleMainUntil { screen.viewModel.redeemEnabled.value == true }
        testing.clickableWith(screen.requireView(), "Confirm")!!.performClick()
        testing.idleMainUntil { passes().size == 2 }

        assertEquals(listOf("Internet on your plan", "Happy hour 1 hour"), passes())
    }

    @Test
    fun aSignedOutUserReachesHelpAndCallsButALinkThatNeedsLoginStaysOnTheLandingPage() {
        // Home needs a signed-in user, so the link stays on the landing page.
        assertEquals(R.id.landingPageFragment, open("appscheme://app.example/home").navController.currentDestination?.id)
        // A link the nav graph's deep links know (the home quick link's) gets the same check.
        assertEquals(R.id.landingPageFragment, open("myapp://app.example/topup").navController.currentDestination?.id)
        // eSIM activation opens without sign-in.
        assertEquals(R.id.eSimAcqActivationFragment, open("appscheme://app.example/esimactivation").navController.currentDestination?.id)

        val host = open("appscheme://app.example/needhelp")
        assertEquals(R.id.needHelpFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.fragments.single { it is NeedHelpFragment }
        assertTrue(screen.requireView().texts().toString(), "Need help?" in screen.requireView().texts())
        // Its call row opens the dialer with customer care's number.
        (screen.requireView() as ViewGroup).getChildAt(1).performClick()
        // The dialer intent carries a tel: URI with customer care's number.
        assertEquals("tel:123", shadowOf(screen.requireActivity()).nextStartedActivity.dataString)
    }
}
