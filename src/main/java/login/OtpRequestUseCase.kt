/*
 * Wraps one putUsersOtp call on the ApiFacade as a BodylessGatewayUseCase, passing the channel,
 * number and request exactly as given at construction.
 */
package login

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.PutUsersOtpRequest
import my.com.selmezo.hotlink.network.BodylessGatewayUseCase

class OtpRequestUseCase(
    private val dataManager: ApiFacade,
    private val channel: String,
    private val msisdn: String,
    private val putUsersOtpRequest: PutUsersOtpRequest
) : BodylessGatewayUseCase() {
    override suspend fun getUseCase() = dataManager.putUsersOtp(channel, msisdn, putUsersOtpRequest)
}
