package app.alertdialog

import androidx.fragment.app.Fragment
import app.base.AcquisitionNavigator

/**
 * What AlertDialogViewModel asks of its dialog: closing it and the button clicks by dialog tag.
 */
interface DeeplinkDialogListener : AcquisitionNavigator {
    fun closeDialog()

    fun onDialogPositiveClick(dialogTag: String)

    fun onDialogNegativeClick(dialogTag: String)

    fun asFragment(): Fragment
}
