/*
 * A bottom sheet for the top-up amount step. On view creation it reads its navigation arguments
 * into TopUpViewModel, with defaults when there are none, and registers itself as the view model's
 * navigator so the view model can call navigateToPayment. That call builds the payment route from
 * the view model's selected amount, the quick top-up flag and credit balance from args, and
 * hasRaLabel. onViewCreated must therefore run before navigateToPayment. An in-memory
 * "bottomSheetShowing" flag is set on attach and cleared on dismiss, while back and cancel pop the
 * back stack.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.topup.paymentamount

import app.binding.adapters.AnalyticsEvents
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BottomSheetBaseDialog
import app.ui.binding.DetailPanelBinding
import app.dialog.DialogListener
import my.com.selmezo.hotlink.Directions
import my.com.selmezo.hotlink.paymentDirections
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.topup.ui.TopUpNavigator
import app.topup.ui.TopUpViewModel

/**
 * Fragment to show Payment Amount Selection Page
 *
 */
class PaymentAmountFragment() : BottomSheetBaseDialog<DetailPanelBinding, TopUpViewModel>(), DialogListener,
    TopUpNavigator {

    override fun provideViewModel(): TopUpViewModel = viewModel
    fun getSelf(): PaymentAmountFragment = this

    /**
     * Set in onViewCreated; a sheet opened without arguments (the credit screen's top-up options)
     * gets every argument's default.
     */
    lateinit var args: PaymentAmountFragmentArgs

    val viewModel: TopUpViewModel by viewModel()

    /**
     * True only when topupMethod equals the card top-up string resource; it stays false when the
     * context is null or when no arguments were passed.
     */
    private var hasRaLabel = false

    override fun getLayoutId() = R.layout.fragment_payment_amount

    override fun onDialogNegative(dialogTag: String) {
    }

    override fun onBackClick(view: View) {
        navigateBack()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * args is lateinit, so a call that arrives before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override fun navigateToPayment(url: String, paymentMethod: String) {
        findNavController().navigate(
            Directions
                .paymentDirections(
                    url,
                    paymentMethod,
                    amount = viewModel.selectedAmount,
                    isQuickTopUp = args.isQuickTopUp,
                    creditBalance = args.creditBalance,
                    hasRA = hasRaLabel
                )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the false written in dismiss; other code can read this key to tell whether
        // the sheet is up.
        MemoryStore.put("bottomSheetShowing", true)
    }

    override fun onCancel(dialog: DialogInterface) {
        navigateBack()
    }

    override fun onDialogCancel(dialogTag: String) {
    }

    override fun dismiss() {
        super.dismiss()
        MemoryStore.put("bottomSheetShowing", false)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsEvents.logScreenView("Top Up | Top Up Amount")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigator = this

        (arguments ?: Bundle()).let {
            args = PaymentAmountFragmentArgs.fromBundle(it)
            // Assigned directly, so navigateToPayment sees it at once, whereas the posted LiveData
            // values below reach observers only on a later main-thread pass.
            viewModel.selectedAmount = args.paymentAmount
            viewModel.amountInput.postValue(args.paymentMethod)
            viewModel.paymentMethodInput.postValue(args.paymentMethodDetails)
            viewModel.promoCode.postValue(args.paymentToken)
            viewModel.errorMessage.postValue(args.topupMethod)
            viewModel.quickTopUp.postValue(args.isQuickTopUp)

            // postValue is asynchronous, so errorMessage.value may still hold the previous value
            // here; hasRaLabel is read from the argument directly.
            hasRaLabel = args.topupMethod == context?.getString(R.string.card_topup_method)

            // With no context the first-show step is skipped and the preference is not written, so
            // the label can still appear on a later visit.
            context?.let { ctx ->
                // Shows the card label only once per install
                if (args.topupMethod.equals(
                        context?.getString(R.string.card_topup_method)
                    ) && !PreferenceStore.getBoolean(ctx, "ensureCardLabelShown", false)
                ) {
                    // The preference is written in the same step, so the first card top-up posts
                    // true but later ones with the same method do not post again.
                    viewModel.enabled.postValue(true)
                    PreferenceStore.putBoolean(ctx, "ensureCardLabelShown", true)
                }
            }
        }
    }

    companion object
}
