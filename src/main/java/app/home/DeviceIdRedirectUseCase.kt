package app.home

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Fetches the redirection URL (UrlRedirectionResponse) for this device; the device id goes in the
 * request body.
 */
class DeviceIdRedirectUseCase(private val dataManager: ApiFacade,
                              private val deviceId: String,
                              override var token: MicroserviceToken) :
        MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.getMiraUrlRedirection(token, deviceId)
    }
}
