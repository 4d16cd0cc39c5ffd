package esim.ui

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * The eSIM eligibility checklist screen as its view model sees it.
 */
interface CheckListNavigator : AcquisitionNavigator {
    fun isResumedState(): Boolean
    fun navigateToHome()
    fun navigateBack()
    fun handleApiViolation(apiViolation: ApiViolation)
    fun onApiViolationError(apiViolation: ApiViolation)
    fun showErrorMessage(message: String)
    fun onEmptyAction()
}
