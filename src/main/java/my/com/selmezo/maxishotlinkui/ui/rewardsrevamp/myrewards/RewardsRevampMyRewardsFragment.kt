/*
 * Screen for the user's claimed deals, downloaded deals and vouchers. The fragment registers
 * itself as the presenter's navigator and turns each click callback into an analytics event plus a
 * navigation action. These actions pass along the rate plan, pid and credit state from the
 * presenter. A search snackbar appears when a non-empty filtered list arrives on resume and when
 * the list scrolls up. It is hidden on scroll down and on pause. Filter choices come back through
 * a SavedStateHandle into the presenter's filter model. Flags from MemoryStore, preferences and
 * the activity intent decide whether to refresh, which page to start on and whether a filter is
 * pending.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.myrewards

import my.com.selmezo.hotlink.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics.InsiderTracker
import app.base.ResultListener
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.navigateIfVisible
import app.binding.adapters.observeNavEntry
import app.dialog.DialogListener
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.resources2.ResourceIds
import app.rewards2.RewardsNavigator
import app.rewards2.RewardsPresenter
import app.segment.SegmentUtils
import app.ui.binding.ListHeaderBinding2
import app.util.SnackbarHelper
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.ClaimedDeal
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.toFakeDeal
import my.com.selmezo.hotlink.model.FilterResult
import my.com.selmezo.hotlink.model.Vouchers
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsRevampMyRewardsFragment :
    WhiteStatusBindingFragment<ListHeaderBinding2, RewardsPresenter>(),
    RewardsNavigator, DialogListener, ResultListener {

    override fun getLayoutId(): Int = R.layout.fragment_rewards_revamp_my_rewards

    /**
     * Presenter obtained through Koin. provideViewModel returns this same instance to the base
     * class.
     */
    val viewModel by viewModel<RewardsPresenter>()

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun provideViewModel(): RewardsPresenter = viewModel

    /**
     * Dismissing before super keeps the snackbar from staying on screen after this page stops
     * being active.
     */
    override fun onPause() {
        SnackbarHelper.dismissSnackbar()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A one-shot flag: after one refresh it is reset to false, so later resumes skip the
        // refresh until the flag is set again.
        val refreshMyRewards = MemoryStore.getOrDefault("refreshMyRewards", false) as Boolean
        if (refreshMyRewards) {
            viewModel.refreshRewards()
            MemoryStore.put("refreshMyRewards", false)
        }

        AnalyticsEvents.resumeRewardsMyRewards("Rewards|My Rewards")

        // A non-empty filtered list brings up the snackbar. A null or empty list leaves it as it
        // is.
        viewModel.filteredRewards.observe(viewLifecycleOwner) { rewards ->
            if (!rewards.isNullOrEmpty()) {
                SnackbarHelper.showSnackbar(binding, this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opened by tapping a rewards expiry notification
        val isRewardsExpiryNotificationTap = activity?.intent?.getBooleanExtra("isRewardsExpiryNotificationTap", false)
        // A missing activity, a missing intent and a false extra all skip setting the pending
        // filter.
        if (isRewardsExpiryNotificationTap == true) {
            viewModel.pendingSelectFilter.value = true
        }

        // Click callbacks from the presenter reach this fragment only after this assignment.
        viewModel.rewardsNavigator = this
        observeNavEntry(ResourceIds.rewardsMyRewardsFragment, this)

        // The red-dot flag opens page 1, otherwise page 0. The flag is removed right after, so
        // later openings start at page 0.
        viewModel.setPageIndex(
            if (context?.let { PreferenceStore.getBoolean(it, "showMyRewardsRedDot", false) } == true) 1 else 0
        )
        context?.let {
            PreferenceStore.remove(it, "showMyRewardsRedDot")
        }

        InsiderTracker.trackNamedEvent("myrewards_view")
        binding.list.addOnScrollListener(ScrollListener())
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy < 0 means scrolling toward the top, which shows the snackbar. dy > 0 hides it. dy
            // == 0 leaves it unchanged.
            if (dy < 0) {
                SnackbarHelper.showSnackbar(binding, this@RewardsRevampMyRewardsFragment)
            } else if (dy > 0) {
                SnackbarHelper.dismissSnackbar()
            }
            // The action callback is set again on every scroll event, and its action opens the
            // search page.
            SnackbarHelper.setActionCallback { openSearchPage() }
        }
    }

    override fun openRewardsHome() {
        findNavController().navigate(ResourceIds.rewardsHomeFragment)
    }

    override fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    override fun openSearchPage() {
        navigateIfVisible(ResourceIds.rewardsSearchFragment)
    }

    override fun openPastRewards() {
        navigateIfVisible(R.id.rewardsHistory)
    }

    /**
     * Tracked with segment "mi", then navigation happens only when a context is available.
     */
    override fun onClaimedDealClicked(claimedDeal: ClaimedDeal) {
        AnalyticsEvents.selectRewardsMyRewards(
            "my_rewards_select",
            "Rewards",
            "My Rewards Select",
            "Deals",
            claimedDeal.id.toString(),
            claimedDeal.about,
            claimedDeal.name,
            "Deals",
            "Voucher",
            "0",
            publicSegment = "mi"
        )

        // isBrandNewDeal is true when SegmentUtils does not hold this deal id. isEarnCredits is
        // true only when creditActive is exactly true, so a null value counts as false.
        context?.let { context ->
            findNavController().navigate(Directions.actionGlobalRewardsDealFragment(
                null,
                null,
                claimedDeal,
                false,
                viewModel.getRatePlanId(),
                viewModel.getPid(),
                isBrandNewDeal = !SegmentUtils.hasDealId(context, claimedDeal.id),
                isEarnCredits = viewModel.creditActive.value == true
            ))
        }
    }

    override fun onVoucherClicked(voucher: Vouchers.Voucher) {
        trackVoucherSelect(voucher)

        // The click is always tracked, but navigation happens only while the fragment is visible.
        if (isVisible) {
            findNavController().navigate(
                Directions.actionGlobalVoucherDetailFragment(
                    voucher,
                    null,
                    true,
                    fromMyRewards = true
                )
            )
        }
    }

    /**
     * The flag z is not read here and goes straight to the destination.
     */
    override fun onDownloadedDealClicked(
        downloadedDeals: DownloadedDeals,
        name: String,
        about: String,
        z: Boolean
    ) {
        AnalyticsEvents.selectRewardsMyRewards(
            "my_rewards_select",
            "Rewards",
            "My Rewards Select",
            "Deals",
            downloadedDeals.id.toString(),
            downloadedDeals.about,
            downloadedDeals.name,
            "Deals",
            "Voucher",
            "0",
            publicSegment = "public"
        )

        // Same visibility guard as for vouchers. The analytics call above uses segment "public".
        if (isVisible) {
            findNavController().navigate(
                Directions.actionGlobalDownloadedDealFragment(
                    viewModel.getRatePlanId(),
                    downloadedDeals.toFakeDeal(),
                    downloadedDeals,
                    z,
                    isAtYourStoreEnabled = true
                )
            )
        }
    }

    override fun onVoucherActionClicked(voucher: Vouchers.Voucher) {
        // Without a context, nothing runs, not even tracking. This differs from onVoucherClicked,
        // which always tracks.
        context?.let { context ->
            trackVoucherSelect(voucher)
            if (isVisible) {
                findNavController().navigate(
                    Directions.actionGlobalVoucherUseFragment(
                        voucher,
                        null,
                        null,
                        false,
                        viewModel.getRatePlanId(),
                        viewModel.getPid(),
                        true,
                        !SegmentUtils.isVoucherForSegment(voucher, context),
                        viewModel.creditActive.value == true
                    )
                )
            }
        }
    }

    override fun onFilterClicked(view: View) {
        findNavController().navigate(
            Directions.actionGlobalRewardsFilterFragment(viewModel.filterModel.value)
        )
    }

    /**
     * Results delivered for this destination go through the same path as applyFilterResult.
     */
    override fun onResult(savedStateHandle: SavedStateHandle) = applyFilterResult(savedStateHandle)

    override fun applyFilterResult(savedStateHandle: SavedStateHandle) {
        // A missing result or a null selectedFilter leaves the filter unchanged.
        val result = savedStateHandle.get<FilterResult>("myRewardsFilterResult")
        result?.selectedFilter?.toInt()?.let { newFilter ->
            val rewardsFilterModel = viewModel.filterModel.value?.apply {
                selectedFilter = newFilter
            }
            viewModel.filterModel.value = rewardsFilterModel
            viewModel.setSelectedFilterIndex(newFilter)
        }
    }

    /**
     * A context is needed for the segment check, so without one no event is sent.
     */
    private fun trackVoucherSelect(voucher: Vouchers.Voucher) {
        context?.let { context ->
            AnalyticsEvents.selectRewardsMyRewards(
                "my_rewards_select",
                "Rewards",
                "My Rewards Select",
                "Deals",
                voucher.id.toString(),
                voucher.title.toString(),
                "Carrier",
                "Internet",
                "Voucher",
                voucher.fulfillment?.value?.toString() ?: "0",
                publicSegment = if (SegmentUtils.isVoucherForSegment(voucher, context)) {
                    // The segment short name is used when the voucher targets the user's segment,
                    // otherwise "mi". A missing fulfillment value is sent as "0".
                    SegmentUtils.getSegmentShortName(context)
                } else {
                    "mi"
                }
            )
        }
    }
}
