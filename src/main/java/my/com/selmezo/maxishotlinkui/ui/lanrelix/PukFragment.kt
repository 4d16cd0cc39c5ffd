/*
 * Shows a rate plan screen, and its view model steers navigation by calling back into this
 * fragment. onViewCreated first registers the fragment as the view model's navigator. It then
 * reads the required plan name and the optional upgrade flag from the arguments and passes them to
 * the view model. Later, openChangePlan and openUpgradePlans read the view model's current plan
 * details and navigate with them.
 */
package my.com.selmezo.maxishotlinkui.ui.lanrelix

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.LightStatusBarBaseFragment
import app.ui.binding.LinearBlockBinding
import app.dialog.DialogListener
import my.com.selmezo.hotlink.Directions
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.lanrelix.ui.PukView
import app.lanrelix.ui.RatePlanViewModel
import app.resources2.ResourceIdsPrimary

class PukFragment : LightStatusBarBaseFragment<LinearBlockBinding, RatePlanViewModel>(), PukView, DialogListener {

    private val viewModel by viewModel<RatePlanViewModel>()


    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_puk
    override fun getFragment(): PukFragment = this

    override fun provideViewModel(): RatePlanViewModel = viewModel

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered first, so the view model already has its navigator when the two setters below
        // run.
        viewModel.navigator = this
        // fromBundle throws if ratePlan is missing, and a null arguments bundle makes the cast
        // throw instead of yielding null.
        val args = arguments?.let { PukFragmentArgs.fromBundle(it) } as PukFragmentArgs
        viewModel.setPlanName(args.ratePlan)
        viewModel.setPendingAction(args.isLaunchUpgradePlan)
    }

    /**
     * Dialog buttons on this screen take no action.
     */
    override fun onDialogNegative(dialogTag: String) {
    }

    override fun onDialogPositive(dialogTag: String) {
    }

    override fun openChangePlan() {
        // The event is tracked before the navigation call.
        viewModel.trackEvent("Upgrade Rate Plan", "Rate Plan")
        findNavController().navigate(
                Directions.actionChangePlan(ratePlanDetails = viewModel.getRatePlanDetails().value))
    }

    override fun openUpgradePlans() {
        findNavController().navigate(
                Directions.actionPlanDetails(ratePlanDetails = viewModel.getUpgradePlanDetails().value)
        )
    }

    override fun isBottomBarVisible(): Boolean = false
}
