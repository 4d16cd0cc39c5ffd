/*
 * Shows a two-button alert from AlertDialogData that arrives in the fragment arguments under
 * "serializable", and hands the user's choice back to the screen that opened it. onViewCreated
 * reads the data, keeps its dialogTag as alertId, and passes the fields to the view model together
 * with this fragment as navigator. The view model then calls back confirm or cancel, and a system
 * cancel takes the same path. Each path writes an AlertDialogResult(alertId, confirmed) into the
 * previous back stack entry's saved state under "serializable" and then dismisses.
 */
package alertdialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.alertdialog.AlertDialogData
import app.dialog.AlertDialogResult
import app.base.BaseViewModelFragment
import app.resources2.ResourceIdsPrimary
import app.ui.binding.TextPairBinding3
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class AlertDialogFragment : BaseViewModelFragment<TextPairBinding3, AlertDialogViewModel>(), AlertDialogNavigator, Serializable {
    override fun getLayoutId() = ResourceIdsPrimary.alertDialogLayout

    /**
     * Stays empty until onViewCreated reads the arguments, so a result sent before that carries an
     * empty id.
     */
    private var alertId = ""

    /**
     * A system cancel, such as back or a touch outside the dialog, is reported the same way as the
     * cancel button, with confirmed false.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancel()
    }

    val navigator: AlertDialogFragment
        get() = this

    override fun cancel() {
        dismissWithResult(false)
    }

    override fun confirm() {
        dismissWithResult(true)
    }

    override fun onDialogNegative(dialogTag: String) {
    }

    override fun onDialogCancel(dialogTag: String) {
    }

    // Hands the result back to the previous back stack entry before closing.
    private fun dismissWithResult(confirmed: Boolean) {
        // Writes the result and dismisses only while attached to an activity; a detached call does
        // nothing at all.
        if (activity != null) {
            // The opener reads this under "serializable". With no previous entry nothing is
            // written, but the dialog still closes.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("serializable", AlertDialogResult(alertId, confirmed))

            dismiss()
        }
    }


    val viewModel: AlertDialogViewModel by viewModel()

    override fun provideViewModel(): AlertDialogViewModel = viewModel



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // A missing argument, or one that is not AlertDialogData, makes this cast throw.
            val alertDialog = it.getSerializable("serializable") as AlertDialogData
            alertId = alertDialog.dialogTag
            // Rebuilds the data with the stored alertId, so the tag shown and the tag returned are
            // the same.
            viewModel.showAlert(AlertDialogData(alertDialog.title, alertDialog.message, alertDialog.negative, alertId), this)

        }
    }

    companion object {


    }
}
