/*
 * Shows a slider of postpaid plans taken from the navigation arguments and runs the upgrade flow
 * through confirmation, success and error dialogs. onViewCreated hands those arguments and this
 * fragment, as navigator, to the view model, which calls back into methods such as
 * showUpgradeConfirmation, showApiViolation and navigateBack. A positive click returns through
 * onDialogPositive, keyed by the tag the dialog was shown with: confirming the purchase opens the
 * success dialog, and dismissing that dialog pops this screen and sets a flag for the plan list.
 * errorMessage keeps the last violation text so the dismiss analytics can report it.
 */
package my.com.selmezo.maxishotlinkui.ui.welvizo.pretopost.details

import app.base.BlackStatusBarBaseFragment
import app.ui.binding.BaseSliderBinding
import app.dialog.DialogListener
import app.preferences.MemoryStore
import app.binding.adapters.AnalyticsEvents
import resources.R
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel
import postpaid.ui.PostpaidPlanDetailsFragmentArgs
import plandetails.PostpaidPlanDetailsNavigator
import postpaid.ui.PlanSliderAdapter
import postpaid.ui.PostpaidPlanViewModel

/**
 * Displays postpaid plan details with slider
 */
class PostpaidPlanDetailsFragment :
    BlackStatusBarBaseFragment<BaseSliderBinding, PostpaidPlanViewModel>(),
    PostpaidPlanDetailsNavigator, DialogListener {

    /**
     * Each tag tells onDialogPositive which dialog was confirmed; showApiViolation picks
     * dialogTagSosTopUp or dialogTagBreFailed from apiViolation.isSosTopUp.
     */
    companion object {
        private const val dialogTagPurchase = "postpaidPlanPurchase"
        private const val dialogTagSosTopUp = "postpaidSosTopUp"
        private const val dialogTagBreFailed = "postpaidBreFailed"
        private const val dialogTagSuccess = "postpaidSuccess"
    }

    /**
     * Written by showApiViolation and read by the dismiss-error analytics; it stays empty until a
     * violation has been shown.
     */
    private var errorMessage: String = ""
    // Injected components
    val planDetailsViewModel: PostpaidPlanViewModel by viewModel()

    val navArgs: PostpaidPlanDetailsFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fragment_postpaid_plan_details

    override fun isBottomBarVisible(): Boolean = false

    override fun provideViewModel(): PostpaidPlanViewModel = planDetailsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is registered before setPlanItems, so any callback the view model makes
        // while taking the items reaches this fragment.
        planDetailsViewModel.setNavigator(this)
        planDetailsViewModel.setPlanItems(navArgs.postpaidPlanItems, navArgs.ratePlanId, navArgs.isShowCurrentPlan)
    }

    override fun onResume() {
        super.onResume()
        // orEmpty keeps a missing title from appearing as the word null in the screen name.
        AnalyticsEvents.trackScreen("Postpaid Upgrade - ${planDetailsViewModel.getTitle().value.orEmpty()}")
    }

    override fun onRetry() {
        getPlanSliderAdapter().resetScrollPositions()
    }

    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            dialogTagPurchase -> showUpgradeDone()

            // Postpaid users go to the bill screen, others to SOS top-up
            dialogTagSosTopUp -> {
                // Only a token whose isPostpaid is true goes to the bill screen; a null token
                // takes the SOS route.
                if (planDetailsViewModel.getMicroserviceToken()?.isPostpaid == true) {
                    findNavController().navigate(Directions.actionGlobalBillFragment(true))
                } else {
                    findNavController().navigate(R.id.action_prepaid_home_to_sos)
                }

                // The upgrade type is "post2post" for a postpaid token and "pre2post" otherwise, a
                // null token included.
                AnalyticsEvents.logUpgradeScreen(
                    "dismiss_error",
                    "postpaid_upgrade",
                    "Dismiss Error",
                    "Okay",
                    "Error - $errorMessage",
                    if (planDetailsViewModel.getMicroserviceToken()?.isPostpaid == true)
                        "post2post" else "pre2post"
                )
            }

            // Here a positive click only logs the dismissal, and the user stays on this screen.
            dialogTagBreFailed -> {
                AnalyticsEvents.logUpgradeScreen(
                    "dismiss_error",
                    "postpaid_upgrade",
                    "Dismiss Error",
                    "Okay",
                    "Error - $errorMessage",
                    if (planDetailsViewModel.getMicroserviceToken()?.isPostpaid == true)
                        "post2post" else "pre2post"
                )
            }

            dialogTagSuccess -> {
                // popBackStack runs first, so currentBackStackEntry is then the screen below,
                // which receives the flag the home fragment checks in onResume.
                navigateBack()
                // Flag for the plan list to close itself as well
                findNavController().currentBackStackEntry?.savedStateHandle?.set("postpaidPlanDismiss", true)
            }
        }
    }

    /**
     * When the purchase dialog appears, a violation stored in MemoryStore is shown and then
     * removed, so it appears only once.
     */
    fun onDialogDisplayed(dialogTag: String) {
        if (dialogTag == dialogTagPurchase) {
            (MemoryStore.get("preToPostApiViolation") as? ApiViolation)?.let { apiViolation ->
                showApiViolation(apiViolation)
                MemoryStore.remove("preToPostApiViolation")
            }
        }
    }

    /**
     * Does nothing while the fragment has no context. Storing the message before the prompt opens
     * lets the later dismiss analytics include it.
     */
    override fun showApiViolation(apiViolation: ApiViolation) {
        context?.let { context ->
            AnalyticsEvents.logScreenView(
                "Error - ${apiViolation.message}",
                upgradeType = if (planDetailsViewModel.getMicroserviceToken()?.isPostpaid == true)
                "post2post" else "pre2post"
            )
            errorMessage = apiViolation.message
            dialogHelper.showPromptWithExtra(
                context.getString(R.string.api_violation_title),
                apiViolation.message,
                "",
                getString(R.string.dialog_ok),
                if (apiViolation.isSosTopUp) dialogTagSosTopUp else dialogTagBreFailed,
                R.drawable.ic_dialog_error,
                null
            )
        }
    }

    /**
     * Reached from a positive click on the purchase dialog; its OK button returns with
     * dialogTagSuccess, which closes the screen.
     */
    private fun showUpgradeDone() {
        context?.let { context ->

            AnalyticsEvents.logScreenView(
                "Upgrade Done - ${planDetailsViewModel.getTitle().value.orEmpty()}",
                upgradeType = if (planDetailsViewModel.getMicroserviceToken()?.isPostpaid == true)
                "post2post" else "pre2post"
            )
            val title = context.getString(R.string.upgrade_done_title)
            val detail = context.getString(R.string.upgrade_done_message, planDetailsViewModel.getTitle().value.orEmpty())
            dialogHelper.showPromptWithExtra(
                title,
                detail,
                "",
                getString(R.string.dialog_ok),
                dialogTagSuccess,
                R.drawable.ic_dialog_success,
                null
            )
        }
    }

    override fun onPreviousPlan() {
        // getPosition reads this same property, so the purchase dialog always uses the page on
        // screen.
        binding.viewPager.currentPagePosition -= 1
    }

    override fun onNextPlan() {
        binding.viewPager.currentPagePosition += 1
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun getPosition(): Int = binding.viewPager.currentPagePosition

    /**
     * The confirmation description becomes the displayed price in the purchase dialog.
     */
    override fun showUpgradeConfirmation(price: String, confirmationDescription: String?) {
        onPurchaseClicked(price, confirmationDescription)
    }

    // Each plan opens scrolled to its top.
    override fun onPlanChanged() {
        getPlanSliderAdapter().resetScrollPositions()
    }

    // The user's own plan needs no upgrade, so choosing it leaves the screen.
    override fun onCurrentPlanSelected() {
        navigateBack()
    }

    // The plan card's upgrade button does what the screen's upgrade button does.
    override fun openUpgrade() {
        planDetailsViewModel.onUpgradeClick(requireView())
    }

    override fun openDetails() {
        planDetailsViewModel.getDetailsVisible().value = true
    }

    /**
     * Does nothing without a microservice token. Postpaid users see the displayed price as given,
     * or empty when it is null; other users see it wrapped in plan_change_price.
     */
    override fun onPurchaseClicked(amount: String, displayedPrice: String?) {
        planDetailsViewModel.getMicroserviceToken()?.let { microserviceToken ->
            val realPrice = displayedPrice ?: ""
            val message = getString(R.string.plan_change_title, planDetailsViewModel.getTitle().value)
            val detailedMessage = if (microserviceToken.isPostpaid) realPrice else getString(R.string.plan_change_price, displayedPrice)
            // The plan comes from the rate plan list at the slider's current page; if the list is
            // null, no dialog appears.
            planDetailsViewModel.getRatePlans().value?.get(getPosition())?.let { postpaidPlan ->
                dialogHelper.showPlanChange(
                    message,
                    detailedMessage,
                    navArgs.isGraceOrBarred,
                    dialogTagPurchase,
                    microserviceToken.isPostpaid,
                    postpaidPlan,
                    planDetailsViewModel.getTitle().value.orEmpty()
                )
            }
        }
    }

    /**
     * The slider's adapter is cast to PlanSliderAdapter so its scroll positions can be reset on
     * retry and on a plan change.
     */
    private fun getPlanSliderAdapter() = binding.viewPager.sliderAdapter as PlanSliderAdapter
}
