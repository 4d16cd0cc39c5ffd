/*
 * A prompt dialog backed by ReplaceLocationViewModel, which holds the saved locations and the
 * current selection. onViewCreated reads a PromptDialog from the "serializable" argument, passes
 * its texts to the view model and registers this dialog as the navigator. Button clicks reach
 * onConfirmed or onCancelled, and a system cancel goes through onCancel to the same path.
 * dismissWithResult stores the selected location, posts the tagged result to the previous screen
 * and closes the dialog.
 */
package replacelocation

import app.dialog.AlertDialogResult
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseViewModelFragment
import app.ui.binding.BaseScreenBinding
import my.com.selmezo.hotlink.modelbau.PromptDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.MemoryStore
import app.resources2.ResourceIdsPrimary
import java.io.Serializable

open class ReplaceLocationDialog: BaseViewModelFragment<BaseScreenBinding, ReplaceLocationViewModel>(),
    ReplaceLocationNavigator, Serializable {

    val viewModel: ReplaceLocationViewModel by viewModel()
    /**
     * Stays empty until onViewCreated copies it from the prompt, so a result sent before then
     * carries an empty tag.
     */
    private var dialogTag: String = ""
    companion object {
    }

    fun getDialogListener() = this

    override fun onDialogClosed(dialogTag: String) {
    }

    override fun onConfirmed() {
        dismissWithResult(true)
    }

    override fun getLayoutId() = ResourceIdsPrimary.fragment_replace_location_prompt_dialog

    override fun provideViewModel(): ReplaceLocationViewModel {
        return viewModel
    }

    override fun onDialogOpened(dialogTag: String) {
    }

    override fun onCancelled() {
        dismissWithResult(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            // The cast to a non-null type fails if the bundle has no "serializable" entry, so
            // callers must supply a PromptDialog there.
            val promptDialog: PromptDialog = bundle.getSerializable("serializable") as PromptDialog
            dialogTag = promptDialog.dialogTag
            viewModel.applyPrompt(
                PromptDialog(
                    title = promptDialog.title,
                    message = promptDialog.message,
                    negative = promptDialog.negative,
                    positive = promptDialog.positive,
                    dialogTag = dialogTag,
                )
            )
        }
        // Set even when there are no arguments. The view model's navigator is lateinit, so a
        // button click before this line would throw.
        viewModel.navigator = this
    }

    override fun onCancel(dialog: DialogInterface) {
        onCancelled()
    }

    // Keeps the chosen location and passes the dialog result back to the previous screen.
    private fun dismissWithResult(confirmed: Boolean) {
        // With no attached context, nothing happens: no location is stored, no result is posted
        // and the dialog stays open.
        val ctx = context
        if (ctx != null) {
            // The selection is stored whether confirmed is true or false; nothing is stored when
            // there is no selected location.
            viewModel.selectedLocation?.let { location ->
                MemoryStore.instance.put("selectedLocationToReplace", location)
            }
            // Posts the result under the key "serializable" to the screen below in the back stack.
            // If there is no such entry, nothing is posted.
            NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set(
                "serializable",
                AlertDialogResult(dialogTag, confirmed)
            )
            dismiss()
        }
    }
}
