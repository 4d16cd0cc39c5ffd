package app.alertdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModelFragment
import app.binding.adapters.getArgumentSerializable
import app.dialog.AlertDialogResult
import app.resources2.ResourceIdsPrimary
import app.ui.binding.BaseItemBinding
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * [AlertDialogFragment] is bound to [BaseItemBinding], and extends [BaseViewModelFragment],
 * also needs to implement [DeeplinkDialogListener], to communicate with [AlertDialogViewModel]
 */

open class AlertDialogFragment : BaseViewModelFragment<BaseItemBinding, AlertDialogViewModel>(),
    DeeplinkDialogListener, Serializable {

    /**
     * Empty until onViewCreated reads the arguments; without them, the result is sent with an
     * empty tag.
     */
    private var dialogTag: String = ""

    /**
     * Passes the dialog result to the previous back stack entry and dismisses the dialog
     */
    private fun saveResultAndDismiss() {
        // findNavController needs an attached fragment, so a detached dialog neither posts a
        // result nor dismisses.
        if (getContext() != null) {
            // To trigger callback on previous fragment
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "serializable",
                AlertDialogResult(dialogTag, false)
            )
            // Dismiss comes after the result is set so the previous entry's handle already holds
            // it.
            dismiss()
        }
    }

    /**
     * Shared with provideViewModel, so the base class and this fragment use one instance.
     */
    val viewModel: AlertDialogViewModel by viewModel()

    companion object

    /**
     * [getLayoutId] get layout
     *
     * @return
     */
    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.fragment_alertdialog
    }

    /**
     * [provideViewModel] provide [AlertDialogViewModel]
     *
     * @return
     */
    override fun provideViewModel(): AlertDialogViewModel {
        return viewModel
    }

    /**
     * [closeDialog] handles close click and close dialog
     *
     *
     */
    override fun closeDialog() {
        saveResultAndDismiss()
    }

    /**
     * [onCancel] handles cancel click and close dialog
     *
     * @param dialog
     */
    override fun onCancel(dialog: DialogInterface) {
        // Back or outside-tap cancel goes through the same path as the close button, so every exit
        // posts a result.
        closeDialog()
    }

    /**
     * [onViewCreated] set data to view model
     *
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing or wrong-typed argument skips binding, leaving the view model's navigator unset
        // and close clicks failing.
        getArgumentSerializable<AlertDialogData>("serializable", AlertDialogData::class.java)?.let {
            dialogTag = it.dialogTag
            // Rebuilt without requestCode; only title, message, negative and tag reach the view
            // model.
            viewModel.showAlert(
                AlertDialogData(it.title, it.message, it.negative, dialogTag), this
            )
        }
    }

    /**
     * [onDialogPositiveClick] performs actions when positive button is clicked
     *
     * @param dialogTag
     */
    override fun onDialogPositiveClick(dialogTag: String) {

    }

    /**
     * [onDialogNegativeClick] performs actions when negative button is clicked
     *
     * @param dialogTag
     */
    override fun onDialogNegativeClick(dialogTag: String) {
    }

    /**
     * [asFragment] provide [DeeplinkDialogListener]'s [AlertDialogFragment] fragment
     *
     * @return
     */
    override fun asFragment(): AlertDialogFragment {
        return this
    }
}
