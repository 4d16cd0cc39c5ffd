package my.com.selmezo.maxishotlinkui.ui.welvizo

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import databinding.DigitalPlanDetailsBinding
import app.dialog.DialogListener
import welvizo.WelviZoDetailsArgs
import welvizo.WelviZoDetailsSliderAdapter
import welvizo.WelviZoDetailsView
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import analytics.AnalyticsTracker
import viewmodel.DigitalPlanDetailsViewModel
import java.util.HashMap

class WelviZoDetailsFragment :
    BaseFragment<DigitalPlanDetailsBinding, DigitalPlanDetailsViewModel>(),
    WelviZoDetailsView, DialogListener {

    val viewModel: DigitalPlanDetailsViewModel by viewModel()
    val navArgs: WelviZoDetailsArgs by navArgs()

    private val purchaseDialogTag = "welviZoPurchase"
    private val homeDialogTag = "welviZoToHome"
    /**
     * This cast fails if the slider holds any other adapter type, and it is evaluated on every
     * access.
     */
    private val sliderAdapter: WelviZoDetailsSliderAdapter
        get() = binding.sliderView.sliderAdapter as WelviZoDetailsSliderAdapter

    override val layoutId: Int
        get() = R.layout.fragment_digital_plan_details
    override val toolbarTitle: String
        get() = ""
    override val subtitle: String
        get() = ""
    override val isBottomNavHidden: Boolean
        get() = false
    /**
     * The current slider page is exposed as position. It reads the binding, so it must not be used
     * before the view exists or after it is destroyed.
     */
    override val position: Int
        get() = binding.sliderView.currentPagePosition

    override fun createViewModel(): DigitalPlanDetailsViewModel = viewModel

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("Upgrade Plans List | Plan Details")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        viewModel.loadPlanDetails(navArgs.boId, navArgs.inGracePeriod, navArgs.planItems)
    }

    override fun showNextPlan() {
        // Moving the page here does not report through onPlanSwiped, so the arrow event is tracked
        // explicitly. No bounds are checked at this level.
        binding.sliderView.currentPagePosition += 1
        trackUpgradeSwipe(true)
    }

    override fun showPreviousPlan() {
        binding.sliderView.currentPagePosition -= 1
        trackUpgradeSwipe(true)
    }

    override fun loadCachedPasses(cachedInternetPasses: HashMap<*, *>, currentBoId: Int) {
        sliderAdapter.loadCachedPasses(cachedInternetPasses, currentBoId)
    }

    override fun onPlanSelected(boId: Int) {
        sliderAdapter.onPlanSelected(boId)
    }

    override fun onPlanSwiped() {
        trackUpgradeSwipe(false)
    }

    /**
     * isFromClick picks the event's action label: arrow taps from showNextPlan and
     * showPreviousPlan pass true, while onPlanSwiped passes false.
     */
    private fun trackUpgradeSwipe(isFromClick: Boolean) {
        val action = if (isFromClick){
            "Click Arrow"
        } else {
            "Swipe Plan"
        }

        // The selected plan name is sent twice, once as the label and once as a later field. A
        // missing name or price becomes an empty string or "null" rather than skipping the event.
        AnalyticsTracker.trackEvent(
            "upgrade_swipe",
            "Upgrade Plans",
            action,
            viewModel.selectedPlanName().value ?: "",
            viewModel.currentPlanName(),
            viewModel.selectedPlanName().value ?: "",
            (viewModel.selectedPlanPrice().value?.div(100)).toString()
        )
    }

    override fun clearCachedPlans() = sliderAdapter.clearCachedPlans()

    override fun onPlanError(boId: Int,errorMessage: String) =
        sliderAdapter.onPlanError(boId, errorMessage)

    override fun showConfirmDialog(amount: String, isBalanceSufficient: Boolean, confirmationMessage: String?) {
        dialogHelper.showConfirmationDialog(getString(R.string.digital_plan_purchase_confirmation, amount, confirmationMessage), isBalanceSufficient, navArgs.currentBalance, purchaseDialogTag)
    }

    override fun showInfoDialog(title: String) {
        dialogHelper.showDialog(
            requireContext().getString(R.string.digital_plan_info_title, title),
            requireContext().getString(R.string.digital_plan_info_message),
            requireContext().getString(android.R.string.ok),
            homeDialogTag
        )
    }

    /**
     * The tag is compared ignoring case here, while onDialogConfirmed compares exactly. Only the
     * purchase dialog's dismissal triggers confirmPurchase.
     */
    override fun onPurchaseDialogDismissed(dialogTag: String) {
        if (dialogTag.equals(purchaseDialogTag, true)) {
            viewModel.confirmPurchase()
        }
    }

    /**
     * Only the info dialog's confirmation leaves the screen. The view model is told first, then
     * navigateBack sets the dismiss flag for the home screen.
     */
    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == homeDialogTag) {
            viewModel.onHomeDialogConfirmed()
            navigateBack()
        }
    }

    /**
     * The flag is set on the entry that is previous after popping, so it lands two entries back.
     * The home fragment reads "welviZoDismiss" from its own saved state in onResume.
     */
    override fun navigateBack() {
        findNavController().popBackStack()
        findNavController().previousBackStackEntry?.apply {
            savedStateHandle["welviZoDismiss"] = true
        }
    }

    companion object
}
