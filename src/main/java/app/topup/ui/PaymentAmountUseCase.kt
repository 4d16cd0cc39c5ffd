/*
 * Loads denomination choices for one amount type and msisdn by passing them with the token to the
 * facade's paymentAmountDenomination.
 */
package app.topup.ui

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class PaymentAmountUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val amountType: String,
    private var msisdn: String
) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase() =
        dataManager.paymentAmountDenomination(token, amountType, msisdn)
}
