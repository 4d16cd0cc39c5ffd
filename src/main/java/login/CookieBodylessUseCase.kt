package login

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.network.BodylessGatewayUseCase

/**
 * Requests a native microservice token using a cookie instead of an auth code.
 */
class CookieBodylessUseCase(private val dataManager: ApiFacade, private val isPostPre: String, private val brand: String, private val cookie: String) : BodylessGatewayUseCase(){
    override suspend fun getUseCase(): BodylessModel {
        return dataManager.postMicroserviceTokenNative(isPostPre,brand,cookie)
    }
}
