/*
 * Shows a single-button alert for a deep link that could not be handled, and closes itself when
 * that button is pressed.
 */
package my.com.selmezo.maxishotlinkui.ui.home

import app.alertdialog.AlertDialogData
import app.alertdialog.AlertDialogFragment
import app.alertdialog.DeeplinkDialogListener
import android.os.Bundle
import android.view.View
import resources.R

class BadDeeplinkFragment : AlertDialogFragment(), DeeplinkDialogListener {

    private val dismissTag = "dialogTagDismiss"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The alert has only a negative button, so the dismiss handler below is its only exit.
        viewModel.showAlert(
            AlertDialogData(
                title = "",
                message = getString(R.string.bad_deeplink_message),
                negative = getString(R.string.dismiss),
                dialogTag = dismissTag
            ), this
        )
    }

    override fun onDialogNegativeClick(dialogTag: String) {
        super.onDialogNegativeClick(dialogTag)
        // The base handler runs first, and this dialog fragment is dismissed after it.
        dismiss()
    }
}
