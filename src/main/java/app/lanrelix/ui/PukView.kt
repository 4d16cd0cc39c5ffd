package app.lanrelix.ui

import app.base.AcquisitionNavigator

/**
 * The rate plan screen as RatePlanViewModel drives it: back, and the change or the upgrade of the
 * plan (postpaid lines upgrade, prepaid lines change).
 */
interface PukView : AcquisitionNavigator {
    fun onBackPressed()

    fun openChangePlan()

    fun openUpgradePlans()
}
