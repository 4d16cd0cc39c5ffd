/*
 * Lets the e-bill view model query its screen (host fragment, customer name, an annual statement
 * flag) and ask it to show confirmations and dialogs or to navigate.
 */
package ebill

import androidx.fragment.app.Fragment
import app.base.AcquisitionNavigator

/**
 * The e-bill screen as its view model sees it.
 */
interface EBillContract : AcquisitionNavigator {
    fun host(): Fragment
    fun customerName(): String?
    fun isAutoApplyAnnualStatement(): Boolean
    fun showEmailUpdated()
    fun showDisableConfirm()
    fun showActivationSuccess()
    fun showAnnualStatementDialog(year: String, email: String)
    fun navigateToSettings(enable: Boolean)
    fun onBackPressed()
}
