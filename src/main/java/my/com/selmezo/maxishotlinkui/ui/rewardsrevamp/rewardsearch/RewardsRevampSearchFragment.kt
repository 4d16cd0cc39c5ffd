/*
 * Runs a search screen whose view model drives navigation through this fragment. The view model is
 * injected and given the fragment as its navigator once the view exists, then calls back here to
 * open deal or voucher details or to go up. The query it reads is the ratePlanId from
 * DealDetailsFragmentArgs navigation arguments. Each query value the view model emits starts a new
 * search.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.rewardsearch

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.ui.binding.ListSearchBinding
import app.rewards.deal.DealDetailsFragmentArgs
import app.dialog.DialogListener
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.Vouchers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.ResourceIdsPrimary
import app.rewards.search.RewardsSearchNavigator
import app.rewards.search.RewardsSearchViewModel

class RewardsRevampSearchFragment :
    WhiteStatusBindingFragment<ListSearchBinding, RewardsSearchViewModel>(),
    RewardsSearchNavigator,
    DialogListener {
    val viewModel: RewardsSearchViewModel by viewModel()
    /**
     * navArgs reads the fragment's arguments lazily, on first access, so the arguments bundle must
     * be set by then.
     */
    val searchViewModel: DealDetailsFragmentArgs by navArgs()

    /**
     * The getter runs on every access, so the query always matches the current arguments.
     */
    override val query: String
        get() = searchViewModel.ratePlanId

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_rewards_revamp_search

    override fun provideViewModel(): RewardsSearchViewModel = viewModel
    override fun isBottomBarVisible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class has set up the view; until then the view model holds no
        // reference to this fragment to navigate through.
        viewModel.setNavigator(this)
    }

    override fun openDealDetail(ratePlanId: String, deal: Deals.Deal) {
        findNavController().navigate(
            Directions.actionGlobalDealDetail(ratePlanId, deal)
        )
    }

    override fun openVoucherDetail(voucher: Vouchers.Voucher) {
        // Only the voucher varies; the other two arguments are always null and false here.
        findNavController().navigate(
            Directions.actionGlobalVoucherDetail(voucher, null, false)
        )
    }

    override fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    override fun observeSearchQuery() {
        // The observer is bound to the fragment's own lifecycle rather than the view's, and each
        // emitted value causes one search call.
        viewModel.query.observe(this, { s ->
            viewModel.search(s)
        })
    }
}
