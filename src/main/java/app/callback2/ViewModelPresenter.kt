package app.callback2

import androidx.lifecycle.MutableLiveData
import app.R
import app.base.BaseViewModel
import my.com.selmezo.hotlink.network.ApiViolation

abstract class ViewModelPresenter<T>(val viewModel: BaseViewModel, loadingCounter: MutableLiveData<*>) : BasePresenter(viewModel.navigator, loadingCounter) {

    abstract fun onSuccess(model: T)

    // Presenters handle a failure in onError or in onFailure.
    override fun onError(e: Exception) = onFailure(e)

    open fun onFailure(e: Exception) {
        revampNavigator.showMessage(viewModel.application.getString(R.string.reskit_dialog_error_occurred_global))
    }

    open fun onApiViolation(apiViolation: ApiViolation) = showApiViolation(apiViolation)

    open fun showApiViolation(apiViolation: ApiViolation) {
        revampNavigator.showApiViolation(apiViolation)
    }

    open fun reportApiViolation(apiViolation: ApiViolation) {
        viewModel.handleApiViolation(apiViolation)
    }

    /**
     * Calls onApiViolation, which shows it, not reportApiViolation; the view model only hears of
     * it if an override forwards it.
     */
    fun handleApiViolation(apiViolation: ApiViolation) {
        hideLoader()
        onApiViolation(apiViolation)
        finish()
    }

    /**
     * The loader is hidden before onSuccess so success handlers see a settled loading state.
     */
    // The launchers hand over the untyped body; it is cast to the type the presenter declares.
    @Suppress("UNCHECKED_CAST")
    fun handleSuccess(model: Any?) {
        hideLoader()
        onSuccess(model as T)
        finish()
    }
}
