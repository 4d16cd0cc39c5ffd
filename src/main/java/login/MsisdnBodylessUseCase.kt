/*
 * Wraps an OTP request for a phone number as a BodylessGatewayUseCase. It forwards msisdn to
 * ApiFacade.getUsersOtp and returns the gateway response unchanged.
 */
package login

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.network.ApiGatewayResponse
import my.com.selmezo.hotlink.network.BodylessGatewayUseCase
import retrofit2.Response

class MsisdnBodylessUseCase(private val dataManager: ApiFacade, private val msisdn: String) : BodylessGatewayUseCase(){
    override suspend fun getUseCase(): Response<out ApiGatewayResponse<*>> {
        return dataManager.getUsersOtp(msisdn)
    }
}
