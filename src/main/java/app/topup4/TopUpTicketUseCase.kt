/*
 * Wraps the ApiFacade topUpTicket call as a token-based use case. The amount and ticket request
 * are fixed at construction and sent with the token each time getUseCase runs.
 */
package app.topup4

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.TopUpTicketRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class TopUpTicketUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val amount: Int,
    private val topUpTicketRequest: TopUpTicketRequest
) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): Response<*> {
        return dataManager.topUpTicket(token, amount, topUpTicketRequest)
    }
}
