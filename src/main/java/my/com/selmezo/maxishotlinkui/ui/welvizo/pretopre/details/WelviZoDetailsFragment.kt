/*
 * Shows upgrade plans as slides in a pager and acts as the navigator for its view model. When the
 * view is created, the fragment registers itself with the view model, then passes it the plan
 * items, rate plan id and balance from the navigation arguments. setNavigator runs before
 * initPlans, so any callback made during initialisation reaches this fragment. From then on the
 * view model drives the screen through the navigator methods: paging, slide content and errors,
 * the purchase confirmation dialog, and closing the flow.
 */
package my.com.selmezo.maxishotlinkui.ui.welvizo.pretopre.details

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BlackStatusBarFragment
import app.ui.binding.SliderViewBinding
import app.dialog.DialogListener
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product
import my.com.selmezo.hotlink.Directions
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.rateplan.ui.WelviZoDetailsFragmentArgs
import app.rateplan.ui.WelviZoSlidesAdapter
import app.rateplan.ui.WelviZoViewModel
import app.rateplan.ui.PlanNavigator
import resources.R
import app.binding.adapters.AnalyticsEvents

class WelviZoDetailsFragment : DialogListener,
    BlackStatusBarFragment<SliderViewBinding, WelviZoViewModel>(), PlanNavigator {

    val viewModel: WelviZoViewModel by viewModel()
    val navArgs: WelviZoDetailsFragmentArgs by navArgs()
    /**
     * Handed to the dialog launcher as the purchase source of the confirmation dialog.
     */
    private val purchaseSource = "welviZoPurchase"
    /**
     * Only a positive answer from a dialog with this tag closes the whole flow.
     */
    private val homeDialogTag = "welviZoToHome"

    /**
     * Arrow clicks and swipes log the same event and differ only in their action label. The plan
     * title is sent twice and becomes blank when it has no value. The price amount is divided by
     * 100 before logging; a null amount makes the safe call yield null, and null.toString() logs
     * the text "null".
     */
    private fun trackSwipe(clickedArrow: Boolean) {
        AnalyticsEvents.logPlanChange(
            "upgrade_swipe",
            "Upgrade Plans",
            if (clickedArrow) "Click Arrow" else "Swipe Plan",
            viewModel.planTitle.value ?: "",
            viewModel.getCurrentTitle(),
            viewModel.planTitle.value ?: "",
            (viewModel.priceAmount.value?.div(100)).toString()
        )
    }

    /**
     * The cast throws if the slider holds any other adapter type, so the layout must supply a
     * WelviZoSlidesAdapter.
     */
    private val sliderAdapter: WelviZoSlidesAdapter
        get() = (binding as SliderViewBinding).slider.sliderAdapter as WelviZoSlidesAdapter

    override fun getLayoutId(): Int = R.layout.fragment_digital_plan_details

    override fun isBottomBarVisible(): Boolean = false

    override fun provideViewModel(): WelviZoViewModel = viewModel

    /**
     * Both screen name and category are empty strings here.
     */
    override fun getScreenName(): String? {
        return ""
    }

    override fun getCategory(): String? {
        return ""
    }

    /**
     * Back pops only this entry and sets no dismiss flag, so the previous screen stays open.
     */
    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logScreenView("Upgrade Plans List | Plan Details")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        viewModel.initPlans(navArgs.welviZoItems, navArgs.ratePlanId, navArgs.currentBalance)
    }

    override fun onDialogPositive(dialogTag: String) {
        // Positive answers from dialogs with any other tag are ignored.
        if (homeDialogTag == dialogTag) dismissWithResult()
    }

    override fun onDialogCancel(dialogTag: String) {
        // no-op
    }

    override fun onSwipePlan() {
        // Logged with clickedArrow false, unlike the arrow moves, which pass true.
        trackSwipe(false)
    }

    override fun resetSlider() {
        sliderAdapter.scrollSlidesToTop()
    }

    override fun showConfirmDialog(
        amount: String,
        balanceSufficient: Boolean,
        currentBalance: String?,
        currentPlanTitle: String,
        ratePlanId: Int?,
        selectedWelviZoItem: GetRatePlanDetails.RatePlan,
    ) {
        // The message formats the amount and the current balance into the string resource, and the
        // current balance may be null. The grace-period flag comes from the navigation arguments
        // rather than from the view model.
        dialogLauncher.showWelviZo(
            getString(R.string.dialog_digital_plan_message, amount, currentBalance),
            balanceSufficient,
            navArgs.inGracePeriod,
            purchaseSource,
            currentPlanTitle,
            ratePlanId,
            selectedWelviZoItem
        )
    }

    override fun showError(position: Int, errorMessage: String) {
        sliderAdapter.showPlanError(position, errorMessage)
    }

    /**
     * Moves the slider back one page, then logs the move as an arrow click.
     */
    override fun moveToPreviousPage() {
        (binding as SliderViewBinding).slider.currentPagePosition -= 1
        trackSwipe(true)
    }

    override fun getPosition(): Int {
        return (binding as SliderViewBinding).slider.currentPagePosition
    }

    override fun dismissWithResult() {
        // Popping first makes currentBackStackEntry the previous screen. If the flag were set
        // before the pop, it would land on this fragment's own entry, which the pop then discards.
        findNavController().popBackStack()
        // The screen returned to reads this flag from its own entry on resume and closes as well
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            "welviZoDismiss", true
        )
    }

    override fun moveToNextPage() {
        (binding as SliderViewBinding).slider.currentPagePosition += 1
        trackSwipe(true)
    }

    // The continue button on the user's own plan opens that plan's page instead of the upgrade
    // checkout.
    override fun openCurrentPlan() {
        // The rate plan id is passed as text, so a null id becomes "null".
        findNavController().navigate(Directions.actionGlobalRatePlan(navArgs.ratePlanId.toString()))
    }

    // The two arrows of a plan slide: the primary one moves on to the next plan, the secondary one
    // back to the previous plan.
    override fun onPrimaryAction() {
        moveToNextPage()
    }

    override fun onSecondaryAction() {
        moveToPreviousPage()
    }

    override fun selectPage(selected: Int) {
        sliderAdapter.showPlanContent(selected)
    }

    /**
     * Hands the whole cache to the adapter together with the slide position it should bind.
     */
    override fun updateInternetPasses(cachedInternetPasses: HashMap<Int, List<Product>>, position: Int) {
        sliderAdapter.bindInternetPasses(cachedInternetPasses, position)
    }

    companion object
}
