/*
 * Pay-bill screen that seeds a form view model with the amount, email and due date from its
 * navigation arguments. It then keeps the view model's numeric amount in step with the text in
 * amountLiveData. The fragment serves as the view model's navigator, either opening a web view for
 * a URL or dismissing itself. A "Pay My Bills" page view is logged on each view creation.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.bill.pay

import app.binding.adapters.AnalyticsEvents
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseViewModelFragment
import app.ui.binding.LoginFormBinding
import app.dialog.DialogListener
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.form.FormViewModel
import paybill.PayBillArgs
import paybill.PayBillNavigator

class PayBillFragment :
    BaseViewModelFragment<LoginFormBinding, FormViewModel>(), PayBillNavigator, DialogListener {
    override fun getLayoutId(): Int = R.layout.fragment_pay_bill

    override fun navigateToUrl(url: String) {
        // The global action lets the web view be opened with the URL as its argument from any
        // destination.
        val direction = Directions.actionGlobalWebViewFragment(url)
        findNavController().navigate(direction)
    }

    fun getSelf(): PayBillFragment = this

    override fun provideViewModel(): FormViewModel = viewModel
    /**
     * Koin resolves this lazily on first access, so provideViewModel above can return it even
     * though it is declared later.
     */
    val viewModel by viewModel<FormViewModel>()

    override fun closeDialog() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args by navArgs<PayBillArgs>()
        // Arguments are set before the amount observer is registered.
        viewModel.setupArguments(args.amount, args.email, args.billDueDate)
        viewModel.amountLiveData.observe(this) {
            try {
                // Each emitted string is parsed as a float. For example, "12.50" gives 12.5f,
                // while "abc" throws NumberFormatException and the amount falls back to 0f.
                viewModel.setAmount(it!!.toFloat())
            } catch (ignored: NumberFormatException) {
                viewModel.setAmount(0f)
            }
        }
        viewModel.attachView(this)
        AnalyticsEvents.logPageView("Pay My Bills")
    }

    override fun onDialogClosed(dialogTag: String) {

    }

    override fun onDialogCancel(dialogTag: String) {

    }

    companion object
}
