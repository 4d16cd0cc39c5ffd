/*
 * Base for token-authenticated actions that return no body. Each default hook forwards to a second
 * one: violations go from showApiViolation to onApiViolation and on to the navigator, and failures
 * go from onError to onFailure and a generic message. handleCompletion and handleApiViolation hide
 * the loader, run the hook and finish. fetchWithToken starts a usage fetch whose callback receives
 * this presenter.
 */
package app.callback2

import androidx.lifecycle.MutableLiveData
import app.R
import app.base.BaseViewModel
import app.binding.adapters.ViewModelExtensions
import app.home.BodylessLoginTokenCallback
import app.home.FetchUsageUseCase
import login.LoginScreenController
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

abstract class TokenActionPresenter(val viewModel: BaseViewModel, open val token: MicroserviceToken, loadingCounter: MutableLiveData<*>) : BasePresenter(viewModel.navigator, loadingCounter) {

    abstract fun onSuccess()

    // Presenters handle a violation in showApiViolation or in onApiViolation; by default it is
    // shown.
    open fun showApiViolation(apiViolation: ApiViolation) = onApiViolation(apiViolation)

    open fun onApiViolation(apiViolation: ApiViolation) {
        revampNavigator.showApiViolation(apiViolation)
    }

    // Presenters handle a failure in onError or in onFailure.
    override fun onError(e: Exception) = onFailure(e)

    open fun onFailure(e: Exception) {
        revampNavigator.showMessage(viewModel.application.getString(R.string.reskit_dialog_error_occurred_global))
    }


    /**
     * Launches a FetchUsageUseCase with this presenter's token. The given use case, this presenter
     * and the loading counter go to a BodylessLoginTokenCallback built around a new
     * LoginScreenController.
     */
    open fun fetchWithToken(microserviceTokenUseCase: MicroserviceTokenUseCase) {
        ViewModelExtensions.launchMicroserviceTokenUseCase(viewModel, viewModel.application, FetchUsageUseCase(viewModel.dataManager, token), BodylessLoginTokenCallback(LoginScreenController(viewModel), viewModel, token, microserviceTokenUseCase, this, loadingCounter))
    }

    fun handleCompletion() {
        hideLoader()
        onSuccess()
        finish()
    }

    /**
     * The order is fixed: the loader is hidden before the violation is shown, and finish comes
     * last.
     */
    fun handleApiViolation(apiViolation: ApiViolation) {
        hideLoader()
        showApiViolation(apiViolation)
        finish()
    }

}
