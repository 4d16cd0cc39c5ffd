/*
 * Wraps one getDigitalSpendLimitUrlRedirection call on ApiFacade as a MicroserviceTokenUseCase, so
 * a token swapped in later is used on the next run.
 */
package app.home

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class FetchGuestUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken) :
        MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.getDigitalSpendLimitUrlRedirection(token)
    }
}
