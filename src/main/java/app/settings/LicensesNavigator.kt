package app.settings

import app.base.AcquisitionNavigator

/**
 * What the licenses screen does for its view model.
 */
interface LicensesNavigator : AcquisitionNavigator {
    fun onBackPressed()
}
