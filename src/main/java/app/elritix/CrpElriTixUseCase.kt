/*
 * Wraps the so1CrpElriTix call as a MicroserviceTokenUseCase: the constructor keeps the token and
 * request, and getUseCase sends both through the ApiFacade.
 */
package app.elritix

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.So1CrpElriTixRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class CrpElriTixUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val so1CrpElriTixRequest: So1CrpElriTixRequest,
) : MicroserviceTokenUseCase(token) {

    /**
     * Hands back the Retrofit Response untyped.
     */
    override suspend fun getUseCase(): Response<*> {
        return dataManager.so1CrpElriTix(token, so1CrpElriTixRequest)
    }
}
