package my.com.selmezo.maxishotlinkui.ui.home.loyaltyRewards

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.handleUrl
import app.ui.binding.HeaderBinding2
import loyalty.LoyaltyRewardDetailArgs
import loyalty.LoyaltyRewardDetailNavigator
import app.loyalty.reward.LoyaltyRewardsViewModel
import my.com.selmezo.hotlink.model.RewardsLoyaltyResponse
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyRewardDetailFragment : WhiteStatusBindingFragment<HeaderBinding2, LoyaltyRewardsViewModel>(),
    LoyaltyRewardDetailNavigator {

    override fun provideViewModel(): LoyaltyRewardsViewModel = rewardDetailViewModel

    val rewardDetailViewModel: LoyaltyRewardsViewModel by viewModel()

    override fun getLayoutId(): Int = my.com.selmezo.maxishotlinkui.R.layout.fragment_loyalty_reward_detail

    override fun isBottomBarVisible(): Boolean = false

    val navArgs by navArgs<LoyaltyRewardDetailArgs>()

    override fun getArgs(): LoyaltyRewardDetailArgs = navArgs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rewardDetailViewModel.setNavigator(this)
    }

    override fun onResume() {
        super.onResume()

        navArgs.reward?.let {
            // Logged on every resume, so returning to this screen logs the offer view again; a
            // missing title is sent as an empty string.
            AnalyticsEvents.logOfferView("Loyalty Milestone Offer", title = it.title?: "")
        }
    }

    override fun onCloseClicked() {
        findNavController().navigateUp()
    }

    // Show the error popup
    override fun showErrorPopup(data: RewardsLoyaltyResponse) {
        // A detached fragment has no context, so the popup is skipped.
        if (context == null) return

        dialogLauncher.showPromptWithExtra(
            title = data.title ?: "",
            message = data.message ?: "",
            negativeButtonTitle = data.negativeButton?.ctaText ?: "",
            positiveButtonTitle = data.positiveButton?.ctaText ?: "",
            tag = errorDialogTag,
            headerIcon = if (data.code != "11") R.drawable.errorIcon else null,
            userInfo = null
        )
    }

    private val errorDialogTag = "rewardsLoyaltyErrorPopup"

    override fun onPositiveDialogClick(dialogTag: String) {
        when (dialogTag) {
            errorDialogTag -> {
                // The button is read from the view model's current response when clicked, not from
                // the data the popup was built from.
                val positiveButton = rewardDetailViewModel.rewardsLoyaltyResponse()?.positiveButton ?: return
                val hostActivity = activity ?: return

                hostActivity.handleUrl(positiveButton, findNavController())

                // The accept-offer event is logged only for response code "14", after the positive
                // button's link has been handled.
                if(rewardDetailViewModel.rewardsLoyaltyResponse()?.code == "14") {
                    AnalyticsEvents.logAcceptOffer("accept_offer", "Loyalty Milestone", "Accept Loyalty Offer",
                        rewardDetailViewModel.rewardsLoyaltyResponse()?.positiveButton?.ctaText ?: "")
                }
            }
        }
    }

    override fun onNegativeDialogClick(dialogTag: String) {
        when (dialogTag) {
            errorDialogTag -> {
                // With no negative button in the response, the click does nothing.
                val negativeButton = rewardDetailViewModel.rewardsLoyaltyResponse()?.negativeButton ?: return

                activity?.handleUrl(negativeButton, findNavController())
            }
        }
    }
}
