/*
 * Wraps the payment method page request as a token use case; its single call happens in
 * getUseCase.
 */
package app.home

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Fetches the payment method page (MaxisPaymentMethodResponse) for the held token.
 */
class PaymentMethodUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken) :
        MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        // Returns the Response as is, without checking whether it succeeded.
        return dataManager.getMaxisPaymentMethod(token)
    }
}
