package alertdialog2

import app.base.AcquisitionNavigator

/**
 * The rewards alert as its view model sees it: the cancel and OK buttons.
 */
interface AlertDialogNavigator : AcquisitionNavigator {
    fun cancel()
    fun confirm()
}
