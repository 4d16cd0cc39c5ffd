/*
 * Wraps one ask-a-top-up request: getUseCase sends the stored phone number and amount, with the
 * token, through the data manager's askTopUp call.
 */
package app.ui.listeners

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.AskATopUpRequestBody
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class AskATopUpUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken, private val phoneNumber: String, private val amount: Int) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase() = dataManager.askTopUp(token, AskATopUpRequestBody(phoneNumber, amount))
}
