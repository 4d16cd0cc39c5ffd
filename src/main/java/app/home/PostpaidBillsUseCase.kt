package app.home

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

/**
 * Fetches the postpaid bills details (PostpaidBillsDetails) for the held token.
 */
class PostpaidBillsUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken) :
        MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.postpaidBillsDetails(token)
    }
}
