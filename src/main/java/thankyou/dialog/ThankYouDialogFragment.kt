/*
 * Dialog fragment that shows a ThankYouModel from its arguments and reports which button closed
 * it. The model is read in onViewCreated and handed to the view model along with this fragment as
 * navigator. Confirm, dismiss and cancel all end in dismissWithResult. That method stores an
 * AlertDialogResult under the serializable key in the previous back stack entry's saved state,
 * then dismisses.
 */
package thankyou.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.dialog.AlertDialogResult
import app.resources3.LayoutIds
import app.ui.binding.DialogThankYouBinding
import my.com.selmezo.hotlink.model.ThankYouModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class ThankYouDialogFragment :
    BaseViewModelFragment<DialogThankYouBinding, ThankYouViewModel>(), ThankYouDialogNavigator, Serializable {
    /**
     * Copied from the model so the result names the dialog; it stays empty until the arguments are
     * read.
     */
    private var dialogTag: String = ""

    override fun getLayoutId() = LayoutIds.dialogThankYou

    override fun provideViewModel() = viewModel

    val self: ThankYouDialogFragment
        get() = this

    override fun onDialogDismissed(dialogTag: String) {

    }

    override fun dismissWithoutResult() {
        dismissWithResult(false)
    }

    override fun confirmAndDismiss() {
        dismissWithResult(true)
    }

    override fun onDialogClosed(dialogTag: String) {
    }

    override fun onCancel(dialog: DialogInterface) {
        dismissWithoutResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            bundle.getSerializable("serializable").let {
                // The cast throws if the serializable argument is missing or of another type.
                val data = it as ThankYouModel
                dialogTag = data.dialogTag

                viewModel.setThankYouModel(data, this)
            }
        }
    }

    private val viewModel: ThankYouViewModel by viewModel()

    private fun dismissWithResult(result: Boolean) {
        // Without a view, for example after it was destroyed, no result is saved and the dialog is
        // not dismissed.
        view?.let {
            val prevNavBackStackEntry = findNavController().previousBackStackEntry
            val savedStateHandle = prevNavBackStackEntry?.savedStateHandle
            savedStateHandle?.set(
                "serializable",
                AlertDialogResult(dialogTag, result)
            )
            dismiss()
        }
    }

    companion object
}
