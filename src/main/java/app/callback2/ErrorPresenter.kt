/*
 * Base for calls that return no body. handleCompletion and handleApiViolation each hide the
 * loader, run the hook, then finish. reportApiViolation instead passes the violation to the view
 * model, and any exception shows a generic message.
 */
package app.callback2

import androidx.lifecycle.MutableLiveData
import app.R
import app.base.BaseViewModel
import my.com.selmezo.hotlink.network.ApiViolation

abstract class ErrorPresenter(private val viewModel: BaseViewModel, loadingCounter: MutableLiveData<*>) : BasePresenter(viewModel.navigator, loadingCounter) {

    abstract fun onSuccess()

    override fun onError(e: Exception) {
        revampNavigator.showMessage(viewModel.application.getString(R.string.reskit_dialog_error_occurred_global))
    }

    /**
     * Overriding this changes what handleApiViolation shows; the loader is already hidden when it
     * runs.
     */
    open fun showApiViolation(apiViolation: ApiViolation) {
        revampNavigator.showApiViolation(apiViolation)
    }

    open fun reportApiViolation(apiViolation: ApiViolation) {
        viewModel.handleApiViolation(apiViolation)
    }

    fun handleApiViolation(apiViolation: ApiViolation) {
        hideLoader()
        showApiViolation(apiViolation)
        finish()
    }

    fun handleCompletion() {
        hideLoader()
        onSuccess()
        finish()
    }

}
