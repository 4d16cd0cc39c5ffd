/*
 * Shows a prompt dialog built from a PromptDialog passed in the fragment arguments, and reports
 * the user's yes or no choice to the previous navigation back stack entry. onViewCreated stores
 * dialogTag, and returnResult later pairs that tag with the answer. Cancelling counts as a
 * negative answer.
 */
package my.com.selmezo.maxishotlinkui.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.ui.binding.ListBinding4
import java.io.Serializable
import my.com.selmezo.hotlink.modelbau.PromptDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import alertdialog.AlertDialogNavigator
import app.dialog.AlertDialogResult
import app.promptdialog.PromptDialogViewModel
import app.resources2.ResourceIdsPrimary

class PromptDialogFragment : BaseViewModelFragment<ListBinding4, PromptDialogViewModel>(), AlertDialogNavigator, Serializable {

    val viewModel by viewModel<PromptDialogViewModel>()

    override fun provideViewModel() = viewModel

    override fun getLayoutId() = ResourceIdsPrimary.dialogPrompt

    fun hostFragment() = this

    override fun getFragment() = this

    var dialogTag = ""
        private set

    // Hands the result back to the previous back stack entry, then closes the dialog
    private fun returnResult(result: Boolean) {
        // Nothing is stored or dismissed while the fragment has no activity.
        activity?.let {
            // The earlier screen reads an AlertDialogResult under the key "serializable". If there
            // is no previous entry, the dialog is only dismissed.
            findNavController().previousBackStackEntry?.savedStateHandle?.run {
                set("serializable", AlertDialogResult(dialogTag, result))
            }
            dismiss()
        }
    }

    override fun onDialogNegative(dialogTag: String) {

    }

    override fun onDialogCancel(dialogTag: String) {

    }

    override fun onPositiveClick() {
        returnResult(true)
    }

    override fun onNegativeClick() {
        returnResult(false)
    }

    /**
     * Cancelling reports false, the same as the negative button.
     */
    override fun onCancel(dialog: DialogInterface) {
        onNegativeClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The cast throws if the argument is missing or is not a PromptDialog.
            val serializable = it.getSerializable("serializable") as PromptDialog
            dialogTag = serializable.dialogTag
            viewModel.updateDialog(
                PromptDialog(
                    serializable.title,
                    serializable.message,
                    serializable.negative,
                    serializable.positive,
                    dialogTag,
                    serializable.iconResource,
                    serializable.blueFooter,
                ), this
            )
        }
    }
}
