package esim.ui

import my.com.selmezo.hotlink.network.ApiViolation

/**
 * The eSIM eligibility checklist screen as its view model sees it.
 */
interface CheckListNavigator {
    fun isResumedState(): Boolean
    fun navigateToHome()
    fun navigateBack()
    fun handleApiViolation(apiViolation: ApiViolation)
    fun onApiViolationError(apiViolation: ApiViolation)
    fun showErrorMessage(message: String)
    fun onEmptyAction()
}
