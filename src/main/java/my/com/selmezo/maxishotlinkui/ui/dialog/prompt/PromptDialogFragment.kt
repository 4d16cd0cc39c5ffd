/*
 * Shows a yes/no prompt described by a serialized PromptDialog in its arguments and returns the
 * user's choice to the screen that opened it. onViewCreated unpacks the argument, keeps its tag
 * and passes a copy to the view model, with this fragment as the navigator. Positive clicks,
 * negative clicks and cancelling all go through sendResult. It stores an AlertDialogResult holding
 * the tag and the choice in the previous back stack entry's saved state under "serializable", then
 * dismisses.
 */
package my.com.selmezo.maxishotlinkui.ui.dialog.prompt

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.ui.binding.ListBinding4
import my.com.selmezo.hotlink.modelbau.PromptDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import alertdialog.AlertDialogNavigator
import app.dialog.AlertDialogResult
import app.promptdialog.PromptDialogViewModel
import app.resources2.ResourceIdsPrimary
import java.io.Serializable

open class PromptDialogFragment : BaseViewModelFragment<ListBinding4, PromptDialogViewModel>(),
    AlertDialogNavigator, Serializable {

    /**
     * Set only from the PromptDialog argument in onViewCreated; the private setter stops other
     * classes from changing the tag that marks which prompt a result belongs to.
     */
    var dialogTag = ""
        private set

    val promptViewModel: PromptDialogViewModel by viewModel()

    override fun getFragment(): PromptDialogFragment = this

    override fun provideViewModel(): PromptDialogViewModel = promptViewModel

    override fun getLayoutId(): Int = ResourceIdsPrimary.dialogPrompt

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling, for example with back or a tap outside, is reported the same as a negative
        // answer.
        onNegativeClick()
    }

    // Hands the chosen answer to the previous back stack entry, then closes the dialog
    private fun sendResult(positive: Boolean) {
        // With no activity the method returns early, so no result is stored and the dialog is not
        // dismissed.
        if (activity == null) return
        // If there is no previous back stack entry, the result is skipped but dismiss still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "serializable",
            AlertDialogResult(dialogTag, positive)
        )
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is set, so dialogTag stays at its initial value and the view
        // model gets no dialog.
        arguments?.let { arguments ->
            val dialog = arguments.getSerializable("serializable") as PromptDialog
            dialogTag = dialog.dialogTag
            promptViewModel.updateDialog(
                PromptDialog(
                    dialog.title,
                    dialog.message,
                    dialog.negative,
                    dialog.positive,
                    dialogTag,
                    dialog.iconResource,
                    dialog.blueFooter,
                ),
                this
            )
        }
    }

    override fun onNegativeClick() {
        sendResult(false)
    }

    override fun onDialogNegative(dialogTag: String) {}
    override fun onDialogCancel(dialogTag: String) {}

    override fun onPositiveClick() {
        sendResult(true)
    }

    companion object
}
