/*
 * Shows the fragment_puk layout with the bottom navigation visible, and gives the base fragment a
 * RatePlanViewModel obtained from Koin for binding and lifecycle handling. When the view is
 * created, it makes itself the view model's navigator. It then reads the rate plan and the
 * pending-upgrade flag from its navigation arguments and passes both to the view model. The view
 * model calls back through the PukView methods, which turn its current rate-plan or upgrade
 * details into navigation actions.
 */
package my.com.selmezo.hotlink.ui.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lanrelix.ui.PukView
import app.lanrelix.ui.RatePlanViewModel
import app.resources2.ColorRes
import app.ui.binding.LinearBlockBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.maxishotlinkui.base.BaseFragment
import my.com.selmezo.maxishotlinkui.ui.lanrelix.PukFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.binding.adapters.StatusBarHelper
import app.binding.adapters.handleUrl

class PukFragment : BaseFragment<LinearBlockBinding, RatePlanViewModel>(),
    PukView {

    val viewModel: RatePlanViewModel by viewModel()

    override fun obtainViewModel(): RatePlanViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_puk

    override fun isBottomNavHidden(): Boolean = false

    override fun getFragment(): PukFragment = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this
        // Requires arguments: when they are null, the cast of null to the non-null PukFragmentArgs
        // throws.
        val args = arguments?.let { PukFragmentArgs.fromBundle(it) } as PukFragmentArgs
        activity?.window?.let {
            StatusBarHelper().setStatusBarColor(ColorRes.statusBarLight, it, false)
        }
        viewModel.setPlanName(args.ratePlan)
        viewModel.setPendingAction(args.isLaunchUpgradePlan)
    }

    fun navigateToUrl2(urlModel: UrlModel) {
        activity?.let {
            handleUrl(it, urlModel, findNavController())
        }
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun openChangePlan() {
        viewModel.trackEvent("Upgrade Rate Plan", "Rate Plan")
        findNavController().navigate(Directions.actionChangePlan(viewModel.getRatePlanDetails().value))
    }

    override fun openUpgradePlans() {
        findNavController().navigate(Directions.actionPlanDetails(viewModel.getUpgradePlanDetails().value))
    }

    /**
     * Overrides the base handling without calling it, so a positive answer to a force-update
     * prompt opens no install page on this screen.
     */
    override fun onDialogPositive(dialogTag: String) {

    }

    override fun onDialogCancel(dialogTag: String) {

    }
}
