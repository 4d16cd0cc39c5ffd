/*
 * Shows the screen for using a chosen reward voucher without the bottom bar. onViewCreated makes
 * the fragment the view model's navigator and copies any voucher from the navigation arguments
 * into the view model. When the view model calls openDeal, the fragment navigates to deal details,
 * passing that voucher along with the revamp and show-voucher flags.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.myrewards.usereward

import my.com.selmezo.hotlink.R
import app.binding.adapters.navigateWithDirections
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.ui.binding.ListBinding3
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.Deals
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.rewards.voucher.UseRewardNavigator
import app.rewards.voucher.UseRewardFragmentArgs
import app.rewards.voucher.UseRewardViewModel

class UseRewardFragment : WhiteStatusBindingFragment<ListBinding3, UseRewardViewModel>(), UseRewardNavigator {

    val viewModel: UseRewardViewModel by viewModel()

    /**
     * The arguments are parsed lazily from the fragment's Bundle on first access, which happens in
     * onViewCreated.
     */
    val navArgs: UseRewardFragmentArgs by navArgs()
    override fun getLayoutId(): Int = R.layout.fragment_use_reward

    /**
     * Returning false reports to the base fragment that this screen does not want the bottom bar.
     */
    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun provideViewModel(): UseRewardViewModel {
        return viewModel
    }

    override fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * The voucher is read from the view model at click time, so it reflects whatever onViewCreated
     * stored, or the view model's existing value if none was passed.
     */
    override fun openDeal(ratePlanId: String, deal: Deals.Deal, categoryName: String) {
        navigateWithDirections(
            navDirections = Directions.actionDealDetails(
                ratePlanId = ratePlanId,
                deal = deal,
                tabName = categoryName,
                isRevampRewards = true,
                voucher = viewModel.selectedVoucher,
                shouldShowVoucher = true
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
        // A null voucher argument leaves selectedVoucher untouched, so a value already held by the
        // view model survives.
        navArgs.voucher?.let {
            viewModel.selectedVoucher = it
        }
    }
}
