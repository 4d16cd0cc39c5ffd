/*
 * Shows a two-button prompt whose texts come from a PromptDialog passed in the fragment arguments
 * under the key "serializable". On view creation the fragment copies those texts into
 * PromptDialogViewModel and registers itself there as the navigator, so the view model's button
 * handlers call back into onPositiveClick or onNegativeClick. Either answer, or a cancel, writes
 * an AlertDialogResult with the prompt's tag and a Boolean into the previous back stack entry's
 * saved state, again under "serializable", and then closes the dialog.
 */
package app.promptdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import alertdialog.AlertDialogNavigator
import app.dialog.AlertDialogResult
import app.base.BaseViewModelFragment
import app.resources2.ResourceIdsPrimary
import app.ui.binding.DualButtonBinding
import my.com.selmezo.hotlink.modelbau.PromptDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

open class PromptDialogFragment2: BaseViewModelFragment<DualButtonBinding, PromptDialogViewModel>(),
    AlertDialogNavigator, Serializable {

    /**
     * Koin resolves the view model lazily on first access, and provideViewModel returns this same
     * instance, so the base class and onViewCreated work on one shared view model.
     */
    private val viewModelLazy: Lazy<PromptDialogViewModel> = viewModel()
    fun getPromptViewModel(): PromptDialogViewModel {
        return viewModelLazy.value
    }

    /**
     * Stays empty until onViewCreated reads the arguments; it is sent back with the answer so the
     * caller can tell which prompt replied.
     */
    private var dialogTag = ""

    override fun onPositiveClick() {
        dismissWithResult(true)
    }

    override fun onNegativeClick() {
        dismissWithResult(false)
    }

    fun asDialogFragment(): PromptDialogFragment2 {
        return this
    }

    override fun onDialogDismissed(dialogTag: String) {}

    fun onDialogShown(dialogTag: String) {}

    override

    protected
    fun provideViewModel(): PromptDialogViewModel {
        return getPromptViewModel()
    }

    override
    protected
    fun getLayoutId(): Int {
        return ResourceIdsPrimary.promptDialogLayout
    }

    override
    fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            // The cast throws if the entry is absent or of another type; if the fragment has no
            // arguments at all, this block is skipped and nothing is bound to the view model.
            val dialog: PromptDialog = getSerializable("serializable") as PromptDialog
            dialogTag = dialog.dialogTag
            // Passing this fragment as the navigator is what routes the view model's button clicks
            // back to onPositiveClick and onNegativeClick.
            getPromptViewModel().updateDialog(PromptDialog(
                dialog.title,
                dialog.message,
                dialog.negative,
                dialog.positive,
                dialogTag), this@PromptDialogFragment2)
        }
    }

    // Hands the result to the previous back stack entry, then closes the dialog.
    private
    fun dismissWithResult(
        result: Boolean
    ) {
        // With no attached activity, no result is written and the dialog is not closed.
        if (activity != null) {
            // If there is no previous back stack entry, the result is dropped, but dismiss still
            // runs.
            findNavController().previousBackStackEntry
                ?.savedStateHandle
                ?.set("serializable", AlertDialogResult(dialogTag, result))

            dismiss()
        }
    }

    // Cancelling the dialog counts as a negative answer.
    override
    fun onCancel(dialog: DialogInterface) {
        onNegativeClick()
    }

    companion object
}
