/*
 * Gives a login screen two actions on its view model. retry restarts and then clears the
 * navigator's flow. requestToken starts the microservice token login with the application and the
 * result presenter.
 */
package login

import app.base.BaseViewModel
import app.binding.adapters.launchMicroserviceTokenLogin
import app.callback2.TokenActionPresenter
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

open class LoginScreenController(private val viewModel: BaseViewModel) {

    fun retry() {
        val navigator = viewModel.navigator
        navigator.restartFlow()
        navigator.clearFlow()
    }
    fun requestToken(microserviceTokenUseCase: MicroserviceTokenUseCase

                     ,callback: TokenActionPresenter) {
        viewModel.launchMicroserviceTokenLogin(viewModel.getApplication2(), microserviceTokenUseCase,callback)
    }
}
