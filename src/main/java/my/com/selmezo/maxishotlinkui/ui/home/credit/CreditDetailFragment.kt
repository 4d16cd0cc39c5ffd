/*
 * Drives the credit balance screen. It gets its view model from Koin, registers itself as that
 * model's navigator once the view exists, and turns the model's requests and the screen's clicks
 * into navigation. Some targets are reached through deep links built from a fixed scheme prefix
 * and a page route path, and the rest through navigation destination ids. The screen view is
 * tracked through the model when the view is created and logged to analytics on every resume, and
 * dialog button results are ignored.
 */
package my.com.selmezo.maxishotlinkui.ui.home.credit

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.ColoredBaseScreen
import app.creditbalance.CreditBalanceViewModel
import app.creditbalance.CreditDetailListener
import app.ui.binding.DialogButtonsBinding
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.model.ValidityPassV2
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.analytics.PageRoute
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.navigateDeepLink
import app.binding.adapters.navigateWithDirections

class CreditDetailFragment : ColoredBaseScreen<DialogButtonsBinding, CreditBalanceViewModel>(),
    CreditDetailListener {

    private val viewModel: CreditBalanceViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_credit_detail

    override fun onDialogPositive(dialogTag: String) {}

    override fun onDialogNegative(dialogTag: String) {}

    override fun provideViewModel(): CreditBalanceViewModel = viewModel

    override fun isBottomBarVisible(): Boolean = false

    override fun getScreenName(): String = "Credit Balance"

    /**
     * Passes the chosen pass as the argument of the global validity pass action.
     */
    override fun openValidityPass(validityPassV2: ValidityPassV2) {
        navigateWithDirections(
            Directions.actionGlobalValidityPass(
                dataPassV2 = validityPassV2
            )
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logScreenView("Home | Credit Balance")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenView()
        // This is set on every view creation, so a recreated view hands the model this instance
        // again.
        viewModel.navigator = this
    }

    fun onDetailClicked(view: View) {
        // Going up first means the product detail page opens from the previous destination instead
        // of being stacked on this screen. If the activity is gone, only the up step happens.
        findNavController().navigateUp()
        // The URI is the fixed prefix with the route path appended directly after its trailing
        // slash.
        val deeplink = "appscheme://carrier.example/" + PageRoute.PRODUCT_DETAIL_PAGE.path
        activity?.let { navigateDeepLink(it, findNavController(), Uri.parse(deeplink)) }
    }

    /**
     * Help is the FAQ page, opened through its deep link like the product page above.
     */
    override fun openHelp(view: View) {
        val deeplink = "appscheme://carrier.example/" + PageRoute.FAQ.path
        activity?.let { navigateDeepLink(it, findNavController(), Uri.parse(deeplink)) }
    }

    override fun openHistory(view: View) {
        findNavController().navigate(R.id.billingHistoryFragment)
    }

    /**
     * The top-up options are the amounts to pick from, shown as a dialog over this screen.
     */
    override fun openTopUpOptions(view: View) {
        findNavController().navigate(R.id.paymentAmountFragment)
    }

    override fun openTopUp(view: View) {
        val deeplink = "appscheme://carrier.example/" + PageRoute.TOPUP_URL.path
        activity?.let { navigateDeepLink(it, findNavController(), Uri.parse(deeplink)) }
    }

    override fun showError(message: String) = showErrorDialog(message)

    override fun showViolation(apiViolation: ApiViolation) = showApiViolation(apiViolation)

    /**
     * None of these click handlers uses its view argument.
     */
    fun onViewPlansClicked(view: View) {
        findNavController().navigate(R.id.tempRouteProductPage)
    }

    fun onHomeClicked(view: View) {
        findNavController().navigate(R.id.homeFragment)
    }

    fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    /**
     * This matches getScreenName, while the logged screen view uses the longer "Home | Credit
     * Balance" name.
     */
    override fun getCategory(): String = "Credit Balance"

    companion object
}
