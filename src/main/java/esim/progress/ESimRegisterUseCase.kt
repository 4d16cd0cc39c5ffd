/*
 * Wraps the registration status lookup as a gateway use case; getUseCase calls ApiFacade with the
 * optional token, the device id and the registration id.
 */
package esim.progress

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.BodylessGatewayUseCase

internal class ESimRegisterUseCase(
    private val token: MicroserviceToken? = null,
    private val dataManager: ApiFacade,
    private val deviceId: String,
    private val eSimRegId: String
) : BodylessGatewayUseCase() {
    override suspend fun getUseCase() =
        dataManager.getESimRegistrationList(token, deviceId, eSimRegId)

}
