package app.callback2

import androidx.lifecycle.MutableLiveData
import app.base.AcquisitionNavigator

abstract class ResultPresenter<T>(revampNavigator: AcquisitionNavigator, loadingCounter: MutableLiveData<*>) : BasePresenter(revampNavigator, loadingCounter) {

    abstract fun onError(code: Int, message: String)

    abstract fun onResult(result: T)

    /**
     * Hides the loader first so it is cleared even if onError throws.
     */
    fun handleError(parseApiError: Int, error: String) {
        hideLoader()
        onError(parseApiError, error)
        finish()
    }

    /**
     * Same order as handleError: hide the loader, then deliver the result.
     */
    // The launchers hand over the untyped body; it is cast to the type the presenter declares.
    @Suppress("UNCHECKED_CAST")
    fun handleResult(result: Any?) {
        hideLoader()
        onResult(result as T)
        finish()
    }

}
