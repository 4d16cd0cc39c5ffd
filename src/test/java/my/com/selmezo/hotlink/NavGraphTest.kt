/*
 * Builds a bare NavController on the nav_graph resource, with no activity or fragments, and checks
 * where navigation calls land. ScreenNavigator backs every navigator type the graph uses and only
 * records destinations. So each test reads currentDestination or the back stack entry rather than
 * a shown screen.
 */
package my.com.selmezo.hotlink

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import app.base.PostpaidPlanItemNavigator
import app.base.deeplinkDestination
import app.voucherdetail.VoucherDetailFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The main activity's nav graph, as the screens navigate it through Directions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavGraphTest {

    /** Keeps the back stack of the graph's fragment and dialog destinations without showing them. */
    @Navigator.Name("fragment")
    private class ScreenNavigator : Navigator<NavDestination>() {
        /**
         * Each destination it makes is a plain NavDestination, so attributes specific to
         * fragments, dialogs or activities are not read; navigate is left to the base Navigator.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * setGraph comes last because inflating the graph looks up a navigator for each destination
     * tag, and a tag with none registered makes it throw.
     */
    private val navController = NavController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(ScreenNavigator())
        // The same class is registered by name under "dialog" and "activity"; its @Navigator.Name
        // covers only "fragment".
        navigatorProvider.addNavigator("dialog", ScreenNavigator())
        navigatorProvider.addNavigator("activity", ScreenNavigator())
        setGraph(R.xml.nav_graph)
    }

    @Test
    fun startsOnTheLandingPage() {
        assertEquals(R.id.landingPageFragment, navController.currentDestination?.id)
    }

    @Test
    fun globalActionReachesItsScreenWithTheArgumentsItsArgsRead() {
        // The two nulls fill the action's leading arguments, and isFromMyRewards is not passed, so
        // the assert on false checks its default.
        navController.navigate(Directions.actionGlobalVoucherDetail(null, null, showVoucherCode = true))

        val entry = navController.currentBackStackEntry!!
        assertEquals(R.id.voucherDetailFragment, entry.destination.id)
        val args = VoucherDetailFragmentArgs.fromBundle(entry.arguments!!)
        assertTrue(args.showVoucherCode)
        assertEquals(false, args.isFromMyRewards)
    }

    @Test
    fun aDeepLinkReachesTheScreenItsRouteNames() {
        val deals = PostpaidPlanItemNavigator.DEALS.segment()
        // A single DEALS segment names the rewards landing screen; adding DOWNLOADED after it
        // names My Rewards.
        navController.navigate(deeplinkDestination(listOf(deals)))
        assertEquals(R.id.rewardsLandingFragment, navController.currentDestination?.id)
        navController.navigate(deeplinkDestination(listOf(deals, PostpaidPlanItemNavigator.DOWNLOADED.segment())))
        assertEquals(R.id.rewardsMyRewardsFragment, navController.currentDestination?.id)
    }

    @Test
    fun anApiViolationAndTheServicesScreensActionsReachTheirScreens() {
        // errorDestination is an id that the graph resolves to maintenanceFragment.
        navController.navigate(R.id.errorDestination)
        assertEquals(R.id.maintenanceFragment, navController.currentDestination?.id)
        navController.navigate(R.id.action_to_friends)
        assertEquals(R.id.friendsFragment, navController.currentDestination?.id)
        navController.navigate(R.id.action_to_topup)
        assertEquals(R.id.reloadFragment, navController.currentDestination?.id)
    }
}
