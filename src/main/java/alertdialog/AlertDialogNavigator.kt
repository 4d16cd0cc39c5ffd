package alertdialog

import app.base.AcquisitionNavigator

/**
 * What a prompt view model asks of its dialog: the positive and negative button clicks.
 */
interface AlertDialogNavigator : AcquisitionNavigator {
    fun onPositiveClick()

    fun onNegativeClick()
}
