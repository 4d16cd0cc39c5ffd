/*
 * Hosts the direct debit screen: the Koin-provided DirectDebitViewModel drives it and calls back
 * through the DirectDebitNavigator methods to open the web view, show prompts or errors, and
 * leave. Results come back through onResult from a SavedStateHandle. A success flag is copied to
 * the previous back stack entry before the screen pops, and a dismissal turns the toggle off. The
 * cancel prompt's positive button and a change to the "TncUrl" preference each lead back into the
 * view model. onViewCreated hands the fragment to observeSheetNavEntry and then to the view
 * model's initialize.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.bill.directdebit

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import app.analytics.PageRoute
import app.base.BaseViewModelFragment
import app.base.ResultListener
import app.binding.adapters.observeSheetNavEntry
import app.dialog.DialogListener
import resources.R
import app.ui.binding.ActionRowBinding
import app.ui.directdebit.DirectDebitNavigator
import app.ui.directdebit.DirectDebitViewModel
import my.com.selmezo.hotlink.Directions
import org.koin.androidx.viewmodel.ext.android.viewModel

class DirectDebitFragment : BaseViewModelFragment<ActionRowBinding, DirectDebitViewModel>(),
    DirectDebitNavigator,
    DialogListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    ResultListener {

    override fun getLayoutId() = R.layout.fragment_direct_debit

    val viewModel: DirectDebitViewModel by viewModel()

    override fun provideViewModel(): DirectDebitViewModel = viewModel

    override fun host() = this

    private val cancelDialogTag = "dialogCancelDirectDebit"

    override fun onDialogCancel(dialogTag: String) {}

    /**
     * Only the cancel prompt's tag is handled, so a positive button on any other tag does nothing.
     */
    override fun onDialogPositive(dialogTag: String) {
        if (dialogTag == cancelDialogTag) {
            viewModel.retryToken()
        }
    }

    override fun onResult(savedStateHandle: SavedStateHandle) {
        val dismissed = savedStateHandle.get<Boolean>("webViewDismissed")
        val success = savedStateHandle.get<Boolean>("directDebitSuccess")

        // Both flags are compared with true, so a missing key counts as false; if both are true
        // the screen pops and the toggle is still turned off afterwards.
        if (success == true) {
            // Hand the result on to the previous screen before leaving
            findNavController().previousBackStackEntry?.let { entry ->
                entry.savedStateHandle?.let { handle ->
                    handle["directDebitSuccess"] = true
                }
            }
            findNavController().popBackStack()
        }

        if (dismissed == true) {
            // Turning the toggle back off matches the web view having been dismissed.
            viewModel.getToggleOn().value = false
        }
    }

    override fun showCancelDialog() {
        context?.let {
            dialogHelper.showPrompt(
                it.getString(R.string.prompt_title_cancel_dd),
                it.getString(R.string.prompt_message_cancel_dd),
                it.getString(R.string.txt_stay),
                it.getString(R.string.txt_go_back),
                cancelDialogTag
            )
        }
    }

    // Switching direct debit off asks first; confirming the cancel prompt deletes it.
    override fun showDisableConfirmation() {
        showCancelDialog()
    }

    override fun showError(message: String) {
        showErrorDialog(message)
    }

    // The enrolment page and the terms link both open in the web view.
    override fun openUrl(url: String) {
        openWebView(url)
    }

    override fun openWebView(url: String) {
        // The callback URL ends in PageRoute.DIRECT_DEBIT.path, so it names this screen's route.
        findNavController().navigate(
            Directions.webView(
                url = url,
                title = "",
                callback = "appcallback://carrier.example/${PageRoute.DIRECT_DEBIT.path}"
            )
        )
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key, or any key other than "TncUrl", is ignored.
        key?.let {
            if (it == "TncUrl") {
                viewModel.loadTncUrl()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment, which is the ResultListener, is passed here for the directDebitFragment
        // destination before initialize also receives it.
        observeSheetNavEntry(R.id.directDebitFragment, this)
        viewModel.initialize(this)
    }

    companion object
}
