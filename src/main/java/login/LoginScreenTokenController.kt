/*
 * Offers the same retry as the login controller, but requestToken starts a token data request
 * through the view model.
 */
package login

import app.base.BaseViewModel
import app.binding.adapters.launchMicroserviceTokenData
import app.callback2.TokenPresenter
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

open class LoginScreenTokenController(private val viewModel: BaseViewModel) {
    fun retry() {
        val navigator = viewModel.navigator
        navigator.restartFlow()
        navigator.clearFlow()
    }
    fun requestToken(microserviceTokenUseCase: MicroserviceTokenUseCase, callback: TokenPresenter<*>) {
        // The use case's token is copied onto the presenter before the request is launched.
        callback.token = microserviceTokenUseCase.token
        viewModel.launchMicroserviceTokenData(viewModel.getApplication2(), microserviceTokenUseCase,callback)
    }
}
