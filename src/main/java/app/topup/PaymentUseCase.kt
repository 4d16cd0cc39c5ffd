/*
 * Packages a top-up payment as a token use case. The constructor captures the amount, return URL,
 * client IP, method, method details and payment token, and getUseCase passes them with the token,
 * in that order, to one ApiFacade recharge call, returning the raw Retrofit response.
 */
package app.topup

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class PaymentUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val amount: Int,
    private val paymentReturnUrl: String,
    private val ipAddress: String,
    private val paymentMethod: String,
    private val paymentMethodDetails: String,
    private val paymentToken: String,
) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): Response<*> {
        return dataManager.maxisPaymentAmountRecharge(
            token, amount, paymentReturnUrl, ipAddress, paymentMethod,
            paymentMethodDetails, paymentToken,
        )
    }

}
