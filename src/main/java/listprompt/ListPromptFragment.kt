package listprompt

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.resources2.ResourceIdsPrimary
import app.ui.binding.BaseViewBinding
import my.com.selmezo.hotlink.modelbau.ListPromptDialog
import alertdialog.AlertDialogNavigator
import app.dialog.AlertDialogResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

/**
 * Dialog fragment that shows a titled bullet list with two buttons and reports which one was
 * pressed back to the previous screen.
 */
class ListPromptFragment : BaseViewModelFragment<BaseViewBinding, ListPromptViewModel>(), AlertDialogNavigator,
    Serializable {

    private var dialogTag = ""
    val viewModel by viewModel<ListPromptViewModel>()

    override fun getLayoutId() = ResourceIdsPrimary.dialogListPrompt

    override fun onNegativeClick() {
        closeWithResult(false)
    }

    override fun getNavigator(): ListPromptFragment = this

    override fun onDialogConfirmed(dialogTag: String) {}

    /**
     * Dismissing by back press or outside touch counts as a negative answer, so the caller always
     * gets a result.
     */
    override fun onCancel(dialog: DialogInterface) {
        onNegativeClick()
    }

    override fun createViewModel(): ListPromptViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the prompt is never bound, and the view model's navigator stays
        // uninitialised, so a button click would throw.
        arguments?.let {
            val promptDialog = it.getSerializable(KEY_PROMPT) as ListPromptDialog
            // Kept so the result can say which prompt it answers; it stays empty until arguments
            // arrive.
            dialogTag = promptDialog.dialogTag
            viewModel.bindPrompt(
                ListPromptDialog(
                    promptDialog.title,
                    promptDialog.list,
                    promptDialog.negative,
                    promptDialog.positive,
                    promptDialog.dialogTag
                ), this
            )
        }
    }

    override fun onDialogNeutral(dialogTag: String) {}

    /**
     * Returns early when there is no host activity, so nothing is posted and the dialog stays
     * open.
     */
    private fun closeWithResult(result: Boolean) {
        hostActivity() ?: return
        // The result is stored under the same key used for the arguments, paired with the tag so
        // callers can tell prompts apart.
        findNavController().t()?.savedStateHandle?.set(
            KEY_PROMPT,
            AlertDialogResult(dialogTag, result)
        )
        dismissDialog()
    }

    override fun onPositiveClick() {
        closeWithResult(true)
    }

    companion object {
        const val KEY_PROMPT = "serializable"
    }
}
