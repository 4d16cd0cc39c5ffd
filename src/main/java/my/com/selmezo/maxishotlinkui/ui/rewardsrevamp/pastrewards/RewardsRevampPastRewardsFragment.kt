/*
 * Shows the rewards history screen whose logic lives in RewardsHistoryViewModel. Once the view
 * exists, the fragment registers itself as that view model's RewardsHistoryNavigator, and the view
 * model's callbacks land in the open* methods here. Each open* method turns the chosen item into a
 * global Navigation action, adding the rate plan id, and for MI rewards the account pid, read from
 * the view model when the user taps. Analytics go out at two points: a screen view on every
 * resume, and an Insider event each time the view is created.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.pastrewards

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.InsiderTracker
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.AnalyticsEvents
import app.dialog.DialogListener
import app.resources2.ResourceIdsPrimary
import app.ui.binding.FragmentRewardsRevampPastRewardsBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.toFakeDeal
import my.com.selmezo.hotlink.model.PastMIRewardsItems
import my.com.selmezo.hotlink.model.VoucherHistory
import org.koin.androidx.viewmodel.ext.android.viewModel
import rewards.history.RewardsHistoryViewModel
import rewards.history.RewardsHistoryNavigator

class RewardsRevampPastRewardsFragment : WhiteStatusBindingFragment<FragmentRewardsRevampPastRewardsBinding, RewardsHistoryViewModel>(), RewardsHistoryNavigator, DialogListener {

    val viewModel by viewModel<RewardsHistoryViewModel>()

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_rewards_revamp_past_rewards

    override fun onResume() {
        super.onResume()
        // onResume runs each time the screen returns to the foreground, so this can log several
        // views for one visit, unlike the Insider event in onViewCreated.
        AnalyticsEvents.logScreenView("Rewards|Past Rewards")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model reaches the navigation callbacks below only after this registration.
        viewModel.setNavigator(this)
        InsiderTracker.trackNamedEvent(
            "myrewards_history_view"
        )
    }

    override fun openPastMIRewards(pastMIRewardsItems: PastMIRewardsItems) {
        // The null, null and false arguments are passed as they stand; rate plan id and account
        // pid are read from the view model at tap time, not cached.
        findNavController().navigate(
            Directions.actionGlobalPastMIRewardsFragment(
                null,
                pastMIRewardsItems,
                null,
                false,
                viewModel.getRatePlanId(),
                viewModel.getAccountPid()
            )
        )
    }

    override fun openVoucherHistory(voucherGroup: VoucherHistory.VoucherHistoryGroup) {
        findNavController().navigate(
            Directions.actionGlobalVoucherHistoryFragment(
                null,
                voucherGroup,
                false
            )
        )
    }

    override fun onBackClicked(view: View) {
        // navigateUp pops back to whatever destination opened this screen.
        findNavController().navigateUp()
    }

    override fun openDownloadedDeal(
        downloadedDeals: DownloadedDeals,
        name: String,
        about: String,
        isSaved: Boolean
    ) {
        // The destination gets the downloaded deal twice: as is, and converted by toFakeDeal into
        // a deal. The isSaved flag becomes isFromRewardsHistory.
        findNavController().navigate(
            Directions.actionGlobalDownloadedDealFragment(
                ratePlanId = viewModel.getRatePlanId(),
                deal = downloadedDeals.toFakeDeal(),
                downloadedDeal = downloadedDeals,
                isFromRewardsHistory = isSaved
            )
        )
    }

    override fun isTopLevelScreen(): Boolean = false

    override fun isBottomBarVisible(): Boolean = false

    override fun provideViewModel() = viewModel
}
