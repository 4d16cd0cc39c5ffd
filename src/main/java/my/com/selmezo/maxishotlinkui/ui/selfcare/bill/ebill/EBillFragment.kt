/*
 * Hosts the e-bill screen for EBillViewModel, supplying the customer name and auto-apply flag from
 * its navigation arguments and, as the view model's navigator, showing prompts and opening the
 * email preference screen. Each dialog carries one of four tags, and onDialogPositive or
 * onDialogCancel picks the view model call by tag. Confirming the disable prompt requests a postal
 * bill, confirming the annual statement prompt submits, and cancelling the disable prompt sets
 * ebillEnabled back to true. An email change comes back through onResult, which stores the new
 * address and shows a notice. Back navigation and cancelling a dialog both pop to billFragment.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.bill.ebill

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseViewModelFragment
import app.base.ResultListener
import app.binding.adapters.observeSheetNavEntry
import app.dialog.DialogListener
import resources.R
import app.ui.binding.ToggleCardBinding
import ebill.EBillContract
import ebill.EBillFragmentArgs
import ebill.EBillViewModel
import my.com.selmezo.hotlink.Directions
import org.koin.androidx.viewmodel.ext.android.viewModel

class EBillFragment : BaseViewModelFragment<ToggleCardBinding, EBillViewModel>(),
    EBillContract,
    DialogListener,
    ResultListener {

    override fun getLayoutId() = R.layout.fragment_e_bill

    val viewModel: EBillViewModel by viewModel()

    override fun provideViewModel(): EBillViewModel = viewModel

    /**
     * Holds the navigation arguments; customerName and isAutoApplyAnnualStatement read straight
     * from it.
     */
    val argsViewModel: EBillFragmentArgs by navArgs()

    override fun host() = this

    override fun customerName() = argsViewModel.customerName

    override fun isAutoApplyAnnualStatement() = argsViewModel.autoApplyAnnualStatement

    /**
     * Activation success has no branch in either dialog callback, so its button leads to no view
     * model call.
     */
    private val activationSuccessDialogTag = "dialogActivationSuccessful"

    private val disableDialogTag = "dialogDisableEBill"

    // Tags notices that need no action when confirmed

    private val defaultDialogTag = "dialogDefault"

    private val annualStatementDialogTag = "dialogApplyAnnualStatement"

    override fun onResult(savedStateHandle: SavedStateHandle) {
        val success = savedStateHandle.get<Boolean>("email_success")
        if (success == true) {
            // The address is read from the "email" key only when "email_success" is true; a
            // missing "email" stores null.
            viewModel.emailAddress.value =
                savedStateHandle.get<String>("email")
            showEmailUpdated()
        }
    }

    override fun onDialogCancel(dialogTag: String) {
        when (dialogTag) {
            // Setting ebillEnabled back to true leaves e-bill reading as enabled when the user
            // backs out of disabling it.
            disableDialogTag -> viewModel.ebillEnabled.value = true
            annualStatementDialogTag -> {}
        }
    }

    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            // The default dialog tag needs no action
            defaultDialogTag -> {}
            disableDialogTag -> {
                viewModel.requestPostalBill()
            }
            annualStatementDialogTag -> {
                viewModel.onSubmitClicked()
            }
        }
    }

    override fun showEmailUpdated() {
        context?.let {
            dialogHelper.showMessageDialog(
                it.getString(R.string.prompt_title_email_updated),
                it.getString(R.string.prompt_message_email_updated),
                it.getString(R.string.txt_ok),
                defaultDialogTag
            )
        }
    }

    override fun showDisableConfirm() {
        dialogHelper.showPrompt(
            getString(R.string.prompt_title_deactivate_ebill),
            getString(R.string.prompt_message_deactivate_ebill),
            getString(R.string.txt_stay),
            getString(R.string.btn_no),
            disableDialogTag
        )
    }

    override fun showActivationSuccess() {
        dialogHelper.showMessageDialog(
            getString(R.string.prompt_title_activated),
            getString(R.string.prompt_message_activated),
            getString(R.string.txt_ok),
            activationSuccessDialogTag
        )
    }

    override fun showAnnualStatementDialog(year: String, email: String) {
        dialogHelper.showPrompt(
            getString(R.string.prompt_title_annual_statement),
            getString(R.string.prompt_message_annual_statement, year, email),
            getString(android.R.string.cancel),
            getString(R.string.btn_go_to_ebill),
            annualStatementDialogTag
        )
    }

    override fun navigateToSettings(enable: Boolean) {
        findNavController().navigate(
            Directions.emailPreference(enable = enable)
        )
    }

    override fun onBackPressed() {
        // Pops back to billFragment but keeps it (inclusive is false), dropping every entry above
        // it, not just this one.
        findNavController().popBackStack(R.id.billFragment, false)
    }

    /**
     * Cancelling a dialog leaves the screen the same way as the back button.
     */
    override fun onCancel(dialog: DialogInterface) {
        onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSheetNavEntry(R.id.eBillCard, this)
        viewModel.navigator = this
    }

    companion object
}
