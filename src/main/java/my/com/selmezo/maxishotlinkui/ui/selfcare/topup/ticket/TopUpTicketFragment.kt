/*
 * Shows the top-up ticket bottom sheet on TopUpViewModel and registers itself as that view model's
 * navigator once the view exists, so callbacks such as onClose, onRetry and showError can drive
 * it. Each dialog it raises carries one of two tags, and onDialogPositive and onDialogNegative
 * switch on that tag to pick the follow-up. On the success dialog, both handlers reset the back
 * stack to the choose-pass screen. On the unblock prompt, continuing calls the view model again.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.topup.ticket

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.InsiderTracker
import app.base.BottomSheetBaseDialog
import app.binding.adapters.AnalyticsEvents
import app.dialog.DialogListener
import app.resources2.R
import app.topup4.RetryView
import app.topup4.TopUpViewModel
import app.ui.binding.IconTextBinding
import my.com.selmezo.hotlink.Directions
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpTicketFragment : BottomSheetBaseDialog<IconTextBinding, TopUpViewModel>(),
        RetryView, DialogListener {

    val viewModel: TopUpViewModel by viewModel()

    /**
     * These tags tell the shared dialog handlers which dialog a button press came from, so each
     * must stay distinct.
     */
    private val successDialogTag = "dialogSuccess"
    private val unblockDialogTag = "dialogUnblockTopUp"

    val hostFragment = this
    override fun getLayoutId() = R.layout.fragment_top_up_ticket

    override fun provideViewModel() = viewModel

    /**
     * Sends cancelling the sheet through onBackPressed, so both ways out end in the same dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        onBackPressed()
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun onDialogPositive(dialogTag: String) {
        when(dialogTag) {
            successDialogTag -> {
                // The inclusive pop removes basePass and everything above it before the
                // choose-pass screen is opened, then the sheet closes itself.
                findNavController().popBackStack(R.id.basePass, true)
                findNavController().navigate(R.id.SelfCareChoosePassFragment)
                dismiss()

            }
            unblockDialogTag -> {
                viewModel.loadSelfServeUrl()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        InsiderTracker.viewTopUpTicket()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsEvents.trackScreen("Top Up | Ticket Number")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after the view exists, so callbacks arrive only once the fragment can show dialogs
        // and navigate.
        viewModel.navigator = this
    }

    override fun onClose() {
        // With no context (the fragment is detached), no dialog is shown and the callback does
        // nothing.
        context?.let {
            // Only a negative label is passed here, so "go back" is handled by onDialogNegative
            // under successDialogTag.
            dialogLauncher.showMessageDialog(
                title = it.getString(R.string.top_up_success_ticket),
                message = it.getString(R.string.top_up_success_desc),
                negative = it.getString(R.string.ticket_topup_dialog_go_back),
                dialogTag = successDialogTag
            )
        }
    }

    override fun onDialogNegative(dialogTag: String) {
        when(dialogTag) {
            successDialogTag -> {
                findNavController().popBackStack(R.id.basePass, true)
                findNavController().navigate(R.id.SelfCareChoosePassFragment)
                dismiss()
                // Unlike the positive branch, this path also opens top-up help after the sheet
                // closes.
                viewModel.openTopUpHelp()
            }
        }
    }

    override fun showError(unblockTopUpUrl: String) {
        context?.let {
            // Opens the given URL in a web view under the self-serve title instead of showing an
            // error dialog.
            findNavController().navigate(Directions.toWebView(unblockTopUpUrl, it.getString(R.string.maxis_self_serve_title)))
        }
    }

    override fun onRetry() {
        context?.let {
            // Continue reaches onDialogPositive under unblockDialogTag. Cancel reaches
            // onDialogNegative, which has no branch for this tag, so it does nothing.
            dialogLauncher.showPrompt(it.getString(R.string.menu_problem_with_pass),
                    it.getString(R.string.maxis_self_serve_ios_msg),
                    it.getString(R.string.maxis_continue), it.getString(R.string.maxis_cancel),
                    unblockDialogTag)
        }
    }

    companion object {

    }
}
