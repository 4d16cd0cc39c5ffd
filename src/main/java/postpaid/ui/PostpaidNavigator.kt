/*
 * Calls a postpaid plan slider makes on its screen: the shown position, plan selection and change,
 * upgrade confirmation, and opening upgrade or details.
 */
package postpaid.ui

import app.base.AcquisitionNavigator

/**
 * The screen behind the postpaid plan slider.
 */
interface PostpaidNavigator : AcquisitionNavigator {
    fun getPosition(): Int
    fun onBackPressed()
    fun onCurrentPlanSelected()
    fun onPlanChanged()
    fun showUpgradeConfirmation(price: String, confirmationDescription: String?)
    fun openUpgrade()
    fun openDetails()
}
