package app.ui.directdebit

import androidx.fragment.app.Fragment
import app.base.AcquisitionNavigator

/**
 * What the direct debit screen does for its view model. A link opens in the web view by its
 * plain url.
 */
interface DirectDebitNavigator : AcquisitionNavigator {
    fun host(): Fragment
    fun onBackPressed()
    fun openUrl(url: String)
    fun openWebView(url: String)
    fun showError(message: String)
    fun showDisableConfirmation()
    fun showCancelDialog()
}
