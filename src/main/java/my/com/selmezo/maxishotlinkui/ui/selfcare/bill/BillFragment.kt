/*
 * Shows the bill screen as a bottom sheet and acts as the navigator for BillsViewModel, turning
 * its callbacks into navigation. When the view is created, it links the view model to itself,
 * marks it ready if the screen was launched to pay, logs a screen view and updates first-load
 * state from the back stack. Navigation uses generated Directions, a raw action id or a
 * bottom-sheet helper. URLs go through handleUrl with the host activity, and the dialog callbacks
 * do nothing.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.bill

import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.handleUrl
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BottomSheetBaseDialog
import app.billing.BillFragmentArgs
import app.billing.BillsNavigator
import app.billing.BillsViewModel
import app.ui.binding.MainScreenBinding2
import app.dialog.DialogListener
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.showBottomSheetWithDirections
import my.com.selmezo.hotlink.tryPopBackStack
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary

class BillFragment : BottomSheetBaseDialog<MainScreenBinding2, BillsViewModel>(),
    BillsNavigator,
    DialogListener {
    val viewModel: BillsViewModel by viewModel()

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_bill

    override fun provideViewModel(): BillsViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local lazy delegate, so the arguments are read only when launchPayBill is checked
        // below.
        val args: BillFragmentArgs by navArgs<BillFragmentArgs>()
        // The navigator is set first, so the view model already has it when it is marked ready.
        viewModel.navigator = this
        if (args.launchPayBill) {
            viewModel.markNavigatorReady()
        }
        AnalyticsEvents.logScreenView("My Bills")

        val navController = findNavController()
        // Because of ||, the contact_us pop is attempted only if the manage pop returns false. If
        // either returns true, the screen is treated as not loading for the first time.
        if (navController.tryPopBackStack(ResourceIds.manage) || navController.tryPopBackStack(ResourceIds.contact_us)) {
            viewModel.isFirstLoad = false
        }
    }

    override fun navigateToEmailBill(email: String, totalDebt: Int, billDueDate: String) {
        // Opened to pay the bill (launchPayBill): its pay sheet, with the bill's email, amount and date.
        findNavController().navigate(Directions.payBill(email, totalDebt, billDueDate))
    }

    override fun navigateToPayment(view: View) {
        findNavController().navigate(ResourceIds.action_my_bill_to_nav_payment)
    }

    override fun openLink(view: View, url: String?) {
        // BillsViewModel.onEBillClick passes the customer's name: the e-bill sheet takes it for the
        // annual statement it sends, and opens in a bottom sheet rather than a full screen.
        findNavController().showBottomSheetWithDirections(Directions.actionApplyAnnualStatement(false, url))
    }

    override fun openUrl(urlModel: UrlModel) {
        // If the fragment has no host activity, activity is null and the URL is dropped without
        // any action.
        activity?.let { handleUrl(it, urlModel, findNavController()) }
    }

    /**
     * Both dialog callbacks ignore the tag and do nothing.
     */
    override fun onDialogPositive(dialogTag: String) {

    }

    override fun onDialogNegative(dialogTag: String) {

    }

    /**
     * Both methods return this same instance, typed as BillFragment or as a plain Fragment for
     * callers that need one or the other.
     */
    override fun asBillFragment(): BillFragment {
        return this
    }

    override fun asFragment(): Fragment {
        return this
    }

    companion object

}
