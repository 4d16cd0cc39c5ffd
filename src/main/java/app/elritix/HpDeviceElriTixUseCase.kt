/*
 * Wraps the so1HpDeviceElriTix call as a MicroserviceTokenUseCase: getUseCase forwards the stored
 * token and So1HpDeviceElriTixRequest to the ApiFacade and returns its Response.
 */
package app.elritix

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.So1HpDeviceElriTixRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * The token is passed to the superclass constructor as well as overriding its property.
 */
class HpDeviceElriTixUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val cynoRaAcceptanceRequest: So1HpDeviceElriTixRequest,
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.so1HpDeviceElriTix(token, cynoRaAcceptanceRequest)
    }
}
