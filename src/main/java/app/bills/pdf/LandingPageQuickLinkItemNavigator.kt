package app.bills.pdf

import android.content.Intent
import app.base.AcquisitionNavigator

/**
 * What the statement PDF screen does for its view model: leaving, showing a coded error from the
 * statement service, and handing the saved file to another app.
 */
interface LandingPageQuickLinkItemNavigator : AcquisitionNavigator {
    fun navigateBack()
    fun showError(code: Int, error: String)
    fun startActivity(intent: Intent)
}
