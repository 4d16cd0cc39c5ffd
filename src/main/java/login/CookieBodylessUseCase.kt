/*
 * Wraps a native token request as a BodylessGatewayUseCase. getUseCase sends the post/pre flag,
 * brand and cookie to ApiFacade.postMicroserviceTokenNative and returns the gateway response
 * unchanged.
 */
package login

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.network.ApiGatewayResponse
import my.com.selmezo.hotlink.network.BodylessGatewayUseCase
import retrofit2.Response

class CookieBodylessUseCase(private val dataManager: ApiFacade, private val isPostPre: String, private val brand: String, private val cookie: String) : BodylessGatewayUseCase(){
    override suspend fun getUseCase(): Response<out ApiGatewayResponse<*>> {
        return dataManager.postMicroserviceTokenNative(isPostPre,brand,cookie)
    }
}
