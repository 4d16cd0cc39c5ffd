/*
 * Shows an alert dialog built from an AlertDialogData passed in the arguments, then reports the
 * dialog's tag to the screen beneath it when the dialog closes. onViewCreated reads that data and
 * keeps its tag. It hands the title, message and negative label to the view model, with this
 * fragment as the listener. The view model's button and a cancel both end in closeDialog. Closing
 * writes an AlertDialogResult into the previous back stack entry and then dismisses the dialog.
 */
package alertdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.alertdialog.AlertDialogData
import app.alertdialog.DeeplinkDialogListener
import app.base.BaseViewModelFragment
import app.resources2.ResourceIdsPrimary
import androidx.databinding.ViewDataBinding
import app.dialog.AlertDialogResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class AlertDialogFragment : BaseViewModelFragment<ViewDataBinding,
        AlertDialogViewModel>(), DeeplinkDialogListener, Serializable {

    /**
     * Holds the tag taken from the arguments, and is the only data carried in the result. It must
     * be read in onViewCreated before any close, so that the result names this dialog.
     */
    private var text: String = ""
    val alertDialogViewModel: AlertDialogViewModel by viewModel()

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_alertdialog
    }

    /**
     * Reached from the view model's button click and from onCancel.
     */
    override fun closeDialog() {
        publishResultAndDismiss()
    }

    override fun asFragment(): AlertDialogFragment = this

    override fun provideViewModel(): AlertDialogViewModel = alertDialogViewModel

    /**
     * Cancelling, for example by the back key, publishes the same result as the button does.
     */
    override fun onCancel(dialog: DialogInterface) {
        closeDialog()
    }

    override fun onDialogPositiveClick(dialogTag: String) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The argument is read back under the same "serializable" key used for the result, and
            // the cast throws if the bundle lacks an AlertDialogData under it.
            val alertDialog = it.getSerializable("serializable") as AlertDialogData
            text = alertDialog.dialogTag
            // Passing this as the listener is what lets the view model's button call closeDialog.
            alertDialogViewModel.setDialogData(AlertDialogData(
                    alertDialog.title, alertDialog.message, alertDialog.negative,
                    alertDialog.dialogTag
            ), this)
        }
    }

    override fun onDialogNegativeClick(dialogTag: String) {
    }

    // Hands the dialog tag back to the previous back stack entry, then closes the dialog.
    private fun publishResultAndDismiss() {
        // findNavController needs an attached fragment. While detached, nothing is published and
        // nothing is dismissed.
        if (context != null) {
            val previousBackStackEntry = findNavController().previousBackStackEntry
            // If there is no previous entry, the result is dropped but dismiss still runs.
            previousBackStackEntry?.savedStateHandle?.set(
                    "serializable", AlertDialogResult(text, false))
            dismiss()
        }
    }

    companion object

}
