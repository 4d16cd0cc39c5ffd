package app.callback2

import androidx.lifecycle.MutableLiveData
import app.base.AcquisitionNavigator

abstract class BasePresenter(val revampNavigator: AcquisitionNavigator,
                             val loadingCounter: MutableLiveData<Int>
) {
    /**
     * onBeforeError always runs before onError.
     */
    fun handleError(e: Exception) {
        onBeforeError()
        onError(e)
    }

    fun incrementLoading() {
        // A null counter counts as 0. setValue must run on the main thread.
        loadingCounter.value = (loadingCounter.value ?: 0) + 1
    }

    /**
     * Not clamped, so an extra call leaves the counter negative.
     */
    fun decrementLoading() {
        loadingCounter.value = (loadingCounter.value ?: 0) - 1
    }

    open fun onBeforeError() {}
    abstract fun onError(e: Exception?)
}
