/*
 * Shows a prompt dialog described by a PromptDialog read from the arguments under "serializable",
 * and binds it to DetailViewModel with this fragment as the navigator. Button clicks come back
 * through the view model to closeWithResult or closeWithoutResult, and cancelling the dialog
 * counts as no result. Each choice is posted to the previous back stack entry as an
 * AlertDialogResult carrying the prompt's tag.
 */
package ui.internetclaimed

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.ui.binding.ScreenBinding3
import my.com.selmezo.hotlink.modelbau.PromptDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.ResourceIdsPrimary
import app.dialog.AlertDialogResult
import java.io.Serializable

open class OptionPromptDialogFragment :
    BaseViewModelFragment<ScreenBinding3, DetailViewModel>(),
    InternetClaimedPromptNavigator,
    Serializable {

    /**
     * Empty until onViewCreated reads it from the prompt; sendResult puts it in every result so
     * the receiver can tell prompts apart.
     */
    private var dialogTag: String = ""

    val dialogViewModel by viewModel<DetailViewModel>()
    fun onDialogConfirmed(dialogTag: String) = Unit

    override fun onDialogDismissed(dialogTag: String) = Unit

    fun asFragment(): OptionPromptDialogFragment = this

    override fun getLayoutId() = ResourceIdsPrimary.dialog_prompt

    override fun provideViewModel() = dialogViewModel

    override fun closeWithoutResult() = sendResult(false)

    override fun closeWithResult() = sendResult(true)

    override fun onCancel(dialog: DialogInterface) {
        closeWithoutResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is bound, so the labels stay empty and the navigator stays
        // unset.
        arguments?.let { data ->
            val promptDialog = data.getSerializable("serializable") as PromptDialog
            dialogTag = promptDialog.dialogTag
            dialogViewModel.bindPrompt(
                PromptDialog(
                    promptDialog.title,
                    promptDialog.message,
                    promptDialog.negative,
                    promptDialog.positive,
                    dialogTag,
                    promptDialog.iconResource,
                    promptDialog.blueFooter,
                ), this
            )
        }
    }

    // Hands the result to the previous back stack entry and closes the dialog.
    private fun sendResult(success: Boolean) {
        // If the fragment has no activity, no result is sent and the dialog stays open.
        activity?.let {
            // If there is no previous back stack entry, the result is dropped but the dialog is
            // still dismissed.
            findNavController()
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set("serializable", AlertDialogResult(dialogTag, success))
            dismiss()
        }
    }

    companion object
}
