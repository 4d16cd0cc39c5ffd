package my.com.selmezo.maxishotlinkui.ui.welvizo

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.ui.binding.SliderViewBinding
import app.dialog.DialogListener
import app.rateplan.ui.WelviZoDetailsFragmentArgs
import app.rateplan.ui.WelviZoSlidesAdapter
import app.rateplan.ui.PlanNavigator
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.binding.adapters.AnalyticsEvents
import app.rateplan.ui.WelviZoViewModel
import java.util.HashMap

class WelviZoDetailsFragment :
    BaseFragment<SliderViewBinding, WelviZoViewModel>(),
    PlanNavigator, DialogListener {

    val viewModel: WelviZoViewModel by viewModel()
    val navArgs: WelviZoDetailsFragmentArgs by navArgs()

    private val purchaseDialogTag = "welviZoPurchase"
    private val homeDialogTag = "welviZoToHome"
    /**
     * This cast fails if the slider holds any other adapter type, and it is evaluated on every
     * access.
     */
    private val sliderAdapter: WelviZoSlidesAdapter
        get() = binding.slider.sliderAdapter as WelviZoSlidesAdapter

    override fun getLayoutId(): Int = R.layout.fragment_digital_plan_details
    override fun isBottomBarVisible(): Boolean = true
    /**
     * The current slider page is exposed as position. It reads the binding, so it must not be used
     * before the view exists or after it is destroyed.
     */
    override fun getPosition(): Int = binding.slider.currentPagePosition

    override fun provideViewModel(): WelviZoViewModel = viewModel

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logScreenView("Upgrade Plans List | Plan Details")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        viewModel.initPlans(navArgs.welviZoItems, navArgs.ratePlanId, navArgs.currentBalance)
    }

    override fun moveToNextPage() {
        // Moving the page here does not report through onSwipePlan, so the arrow event is tracked
        // explicitly. No bounds are checked at this level.
        binding.slider.currentPagePosition += 1
        trackUpgradeSwipe(true)
    }

    override fun moveToPreviousPage() {
        binding.slider.currentPagePosition -= 1
        trackUpgradeSwipe(true)
    }

    override fun updateInternetPasses(cachedInternetPasses: HashMap<Int, List<Product>>, position: Int) {
        sliderAdapter.bindInternetPasses(cachedInternetPasses, position)
    }

    override fun selectPage(selected: Int) {
        sliderAdapter.showPlanContent(selected)
    }

    override fun onSwipePlan() {
        trackUpgradeSwipe(false)
    }

    /**
     * isFromClick picks the event's action label: arrow taps from moveToNextPage and
     * moveToPreviousPage pass true, while onSwipePlan passes false.
     */
    private fun trackUpgradeSwipe(isFromClick: Boolean) {
        val action = if (isFromClick){
            "Click Arrow"
        } else {
            "Swipe Plan"
        }

        // The selected plan name is sent twice, once as the label and once as a later field. A
        // missing name or price becomes an empty string or "null" rather than skipping the event.
        AnalyticsEvents.logPlanChange(
            "upgrade_swipe",
            "Upgrade Plans",
            action,
            viewModel.planTitle.value ?: "",
            viewModel.getCurrentTitle(),
            viewModel.planTitle.value ?: "",
            (viewModel.priceAmount.value?.div(100)).toString()
        )
    }

    override fun resetSlider() = sliderAdapter.scrollSlidesToTop()

    override fun showError(boId: Int,errorMessage: String) =
        sliderAdapter.showPlanError(boId, errorMessage)

    override fun showConfirmDialog(
        amount: String,
        balanceSufficient: Boolean,
        currentBalance: String?,
        currentPlanTitle: String,
        ratePlanId: Int?,
        selectedWelviZoItem: GetRatePlanDetails.RatePlan,
    ) {
        dialogHelper.showWelviZo(getString(R.string.digital_plan_purchase_confirmation, amount, currentBalance), balanceSufficient, navArgs.inGracePeriod, purchaseDialogTag, currentPlanTitle, ratePlanId, selectedWelviZoItem)
    }

    fun showInfoDialog(title: String) {
        dialogHelper.showMessageDialog(
            requireContext().getString(R.string.digital_plan_info_title, title),
            requireContext().getString(R.string.digital_plan_info_message),
            requireContext().getString(android.R.string.ok),
            homeDialogTag
        )
    }

    // The continue button on the user's own plan opens that plan's page instead of the upgrade
    // checkout.
    override fun openCurrentPlan() {
        findNavController().navigate(Directions.actionGlobalRatePlan(navArgs.ratePlanId.toString()))
    }

    // The two arrows of a plan slide: the primary one moves on to the next plan, the secondary one
    // back to the previous plan.
    override fun onPrimaryAction() = moveToNextPage()

    override fun onSecondaryAction() = moveToPreviousPage()

    /**
     * Only the info dialog's confirmation leaves the screen: dismissWithResult sets the dismiss
     * flag for the home screen.
     */
    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == homeDialogTag) {
            dismissWithResult()
        }
    }

    /**
     * The flag is set on the entry that is current after popping, the home screen's own entry.
     * The home fragment reads "welviZoDismiss" from its own saved state in onResume.
     */
    override fun dismissWithResult() {
        findNavController().popBackStack()
        findNavController().currentBackStackEntry?.apply {
            savedStateHandle["welviZoDismiss"] = true
        }
    }

    companion object
}
