package app.esim.tac

import app.base.AcquisitionNavigator

/**
 * The convert-to-eSIM screen as ESimViewModel drives it.
 */
interface ConvertView : AcquisitionNavigator {
    fun navigateNext()
    fun goBack()
    fun showChargeConfirmation()
    fun showReminderDialog()
    fun openWebView(url: String)
    fun showIneligibleDialog()
    fun showInsufficientCreditDialog()
}
