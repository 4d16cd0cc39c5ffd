/*
 * Shows the details of a loyalty reward, passing its navigation arguments to the shared rewards
 * view model through getArgs. On each resume it logs an offer view when a reward was passed in.
 * When the view model reports a failed response, the fragment shows a prompt built from that
 * response. A tap on either button then opens that button's URL from the view model's stored
 * response.
 */
package my.com.selmezo.maxishotlinkui.ui.home.loyaltyRewards

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.handleUrl
import app.ui.binding.HeaderBinding2
import app.loyalty.reward.LoyaltyRewardDetailFragmentArgs
import app.loyalty.reward.LoyaltyRewardNavigator
import app.loyalty.reward.LoyaltyRewardsViewModel
import my.com.selmezo.hotlink.model.RewardsLoyaltyResponse
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyRewardDetailFragment : WhiteStatusBindingFragment<HeaderBinding2, LoyaltyRewardsViewModel>(),
    LoyaltyRewardNavigator {

    override fun provideViewModel(): LoyaltyRewardsViewModel = rewardDetailViewModel

    val rewardDetailViewModel: LoyaltyRewardsViewModel by viewModel()

    override fun getLayoutId(): Int = my.com.selmezo.maxishotlinkui.R.layout.fragment_loyalty_reward_detail

    override fun isBottomBarVisible(): Boolean = false

    val navArgs by navArgs<LoyaltyRewardDetailFragmentArgs>()

    /**
     * Lets the view model read the reward passed in the navigation arguments through the navigator
     * interface.
     */
    override fun getArgs(): LoyaltyRewardDetailFragmentArgs = navArgs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rewardDetailViewModel.setNavigator(this)
    }

    override fun onResume() {
        super.onResume()

        // Logs only when a reward argument is present; a missing title is logged as an empty
        // string.
        navArgs.loyaltyRewards?.let {
            AnalyticsEvents.logOfferView("Loyalty Milestone Offer", title = it.title?: "")
        }
    }

    override fun onCloseClicked() {
        findNavController().navigateUp()
    }

    // Show the error popup
    override fun showErrorPopup(data: RewardsLoyaltyResponse) {
        // Skips the prompt when the fragment is not attached to a context.
        if (context == null) return

        dialogLauncher.showPromptWithExtra(
            title = data.title ?: "",
            message = data.message ?: "",
            negative = data.negativeButton?.ctaText ?: "",
            positive = data.positiveButton?.ctaText ?: "",
            dialogTag = loyaltyErrorDialogTag,
            code = if (data.code != "11") R.drawable.errorIcon else null,
            callbackUrl = null
        )
    }

    /**
     * Shared by showErrorPopup and both dialog callbacks, so button taps are matched to this
     * prompt.
     */
    private val loyaltyErrorDialogTag = "rewardsLoyaltyErrorPopup"

    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            loyaltyErrorDialogTag -> {
                // Reads the view model's stored response rather than the data shown in the prompt;
                // if it or its button is null, the tap does nothing.
                val positiveButton = rewardDetailViewModel.loyaltyResponse?.positiveButton ?: return
                val hostActivity = activity ?: return

                handleUrl(hostActivity, positiveButton, findNavController())

                // Acceptance is logged only for code "14", after the button's URL has been
                // handled.
                if(rewardDetailViewModel.loyaltyResponse?.code == "14") {
                    AnalyticsEvents.logAcceptOffer("accept_offer", "Loyalty Milestone", "Accept Loyalty Offer",
                        rewardDetailViewModel.loyaltyResponse?.positiveButton?.ctaText ?: "")
                }
            }
        }
    }

    override fun onDialogNegative(dialogTag: String) {
        when (dialogTag) {
            loyaltyErrorDialogTag -> {
                // The negative button only opens its URL; no analytics event is logged for it.
                val negativeButton = rewardDetailViewModel.loyaltyResponse?.negativeButton ?: return

                activity?.let { handleUrl(it, negativeButton, findNavController()) }
            }
        }
    }
}
