package app.callback2

import androidx.lifecycle.MutableLiveData
import app.base.AcquisitionNavigator

abstract class BasePresenter(val revampNavigator: AcquisitionNavigator,
                             loadingCounter: MutableLiveData<*>
) {
    // The counter holds Ints; subclasses pass it untyped.
    @Suppress("UNCHECKED_CAST")
    val loadingCounter = loadingCounter as MutableLiveData<Int>

    /**
     * onBeforeError always runs before onError.
     */
    fun handleError(e: Exception) {
        onBeforeError()
        onError(e)
        finish()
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

    // The request lifecycle as the launchers report it.
    fun onStart() = incrementLoading()

    fun onEnd() = decrementLoading()

    fun onException(e: Exception) = handleError(e)

    // The counter is already down when a result is handled: this tells the screen it is idle.
    fun hideLoader() = revampNavigator.onIdle()

    open fun onBeforeError() {}
    abstract fun onError(e: Exception)

    // Run once the outcome of the request has been handled, whatever it was (not after a 401,
    // which is answered again once the token is refreshed): a presenter ends its progress in
    // onFinish, and a view model that loads in steps starts the next step from retry.
    open fun onFinish() {}

    open fun retry() {}

    protected fun finish() {
        onFinish()
        retry()
    }
}
