/*
 * Lets the eSIM activation view model reach its screen: the fragment behind it, whether it is
 * resumed, moves home, back or to the next step, the dialogs, messages and API violation handling
 * to show, and the submit action.
 */
package esim.ui

import androidx.fragment.app.Fragment
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * The eSIM activation screen as its view model sees it.
 */
interface EsimNavigator : AcquisitionNavigator {
    fun asFragment(): Fragment
    fun isResumedState(): Boolean
    fun navigateToHome()
    fun navigateBack()
    fun navigateToNextStep()
    fun notifyParentAction()
    fun showESimNotFoundDialog()
    fun showErrorMessage(message: String)
    fun onApiViolationError(apiViolation: ApiViolation)
    fun handleApiViolation(apiViolation: ApiViolation)
    fun showMaintenanceDialog(apiViolation: ApiViolation)
    fun onEmptyAction()
    fun onSubmitClicked()
}
