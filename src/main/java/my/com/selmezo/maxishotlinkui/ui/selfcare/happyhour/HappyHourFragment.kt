/*
 * Shows the happy hour upsell screen and acts as the navigator for UpsellViewModel. The view model
 * calls back into this fragment to move to the summary, payment, insufficient-credit or
 * grace-period screens, or to open a thank-you, API-error or message dialog. The fragment
 * registers itself as navigator once its view exists. Each dialog carries one of two tags, and the
 * listener callbacks use that tag to decide whether to call dismiss().
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.happyhour

import app.base.BaseViewModelFragment
import app.ui.binding.SummaryBinding2
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import my.com.selmezo.hotlink.R
import app.upsell.HappyHourView
import app.upsell.UpsellViewModel
import app.dialog.DialogListener
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.navigateToSafely
import my.com.selmezo.hotlink.network.ApiViolation
import org.koin.androidx.viewmodel.ext.android.viewModel

class HappyHourFragment :
    BaseViewModelFragment<SummaryBinding2, UpsellViewModel>(), HappyHourView, DialogListener {

    /**
     * Koin's lazy viewModel delegate scopes this instance to the fragment, and provideViewModel
     * hands the same instance to the base class.
     */
    val happyHourViewModel: UpsellViewModel by viewModel()
    /**
     * Tags that tell the dialogs apart when DialogListener callbacks arrive; dialogTag() also
     * reports the thank-you tag.
     */
    private val dialogThankYouText = "dialogThankYou"
    private val dialogErrorText = "dialogErrorThenFinish"

    override fun dialogTag(): String = dialogThankYouText

    override fun provideViewModel() = happyHourViewModel

    override fun getLayoutId(): Int = ResourceIdsPrimary.fragment_happy_hour

    val asFragment: HappyHourFragment
        get() = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's navigation and dialog callbacks reach this fragment only from this call
        // on.
        happyHourViewModel.setNavigator(this)
    }

    override fun navigateToDestination() {
        findNavController().navigateToSafely(ResourceIds.action_deals_to_summary)
    }

    override fun navigateToNextScreen() {
        findNavController().navigate(ResourceIds.action_hh_summary_to_payment_nav)
    }

    // The balance does not cover the upgrade: the insufficient-credit screen offers a top up.
    override fun onInsufficientBalance() {
        findNavController().navigateToSafely(ResourceIds.insufficientCreditDestination)
    }

    override fun onGracePeriod() {
        findNavController().navigateToSafely(R.id.gracePeriodFragment)
    }

    override fun onDialogCancel(dialogTag: String) {
        // Only cancelling the thank-you dialog calls dismiss(); cancelling an error or message
        // dialog leaves the screen open.
        if (dialogTag == dialogThankYouText) {
            dismiss()
        }
    }

    override fun showThankYou(thankYouModel: ThankYouModel) {
        dialogLauncher.showThankYou(thankYouModel, dialogThankYouText)
    }

    override fun showApiError(apiViolation: ApiViolation) {
        // With no attached context the violation is dropped and no dialog is shown.
        context?.let {
            dialogLauncher.showApiViolation(it, apiViolation, dialogErrorText)
        }
    }

    override fun showMessage(message: String) {
        context?.let {
            // Empty title and the platform OK label; the error tag makes its negative button close
            // the screen like an API error does.
            dialogLauncher.showMessageDialog("", message, it.getString(android.R.string.ok), dialogErrorText)
        }
    }

    override fun onDialogNegative(dialogTag: String) {
        when (dialogTag) {
            // Both known tags end in dismiss(); any other tag is ignored.
            dialogErrorText, dialogThankYouText -> {
                dismiss()
            }
        }
    }

    companion object
}
