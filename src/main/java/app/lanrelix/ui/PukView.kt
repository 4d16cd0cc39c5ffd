package app.lanrelix.ui

import app.base.AcquisitionNavigator

/**
 * What the PUK and rate plan screen does for its view model.
 */
interface PukView : AcquisitionNavigator {
    fun onBackPressed()
    fun openUpgradePlans()
    fun openChangePlan()
    fun navigateToChangePlan()
    fun openPlanDetails()
}
