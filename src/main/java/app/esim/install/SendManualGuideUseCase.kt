/*
 * Wraps the request that emails the manual eSIM installation guide as a gateway use case, which
 * the view model launches from its failed-install branch; it holds the facade, an optional token,
 * the authorization and the request, and makes a single call.
 */
package app.esim.install

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SendESimManualInstallationGuideRequest
import my.com.selmezo.hotlink.network.BodylessGatewayUseCase
import retrofit2.Response
import my.com.selmezo.hotlink.network.ApiGatewayResponse

/** Use case for sending manual eSIM installation guide via email. */
class SendManualGuideUseCase(
    private val dataManager: ApiFacade,
    private val token: MicroserviceToken? = null,
    private val authorization: String,
    private val request: SendESimManualInstallationGuideRequest
) : BodylessGatewayUseCase() {

    /**
     * Returns the raw Retrofit response and leaves its handling to whoever runs the use case;
     * token is null unless a caller passes one.
     */
    override suspend fun getUseCase(): Response<out ApiGatewayResponse<*>> {
        return dataManager.requestEmailESimInstallationGuide(
            token,
            authorization,
            request
        )
    }
}
