/*
 * Wraps the credit-balance request as a token use case: getUseCase passes the held token and the
 * optional source to ApiFacade.getCreditBalance and returns its raw Retrofit response.
 */
package app.creditbalance

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

public class CreditBalanceUseCase(
    private val dataManager: ApiFacade,
    public override var token: MicroserviceToken,
    private val source: String? = null
) : MicroserviceTokenUseCase(token) {

    public override suspend fun getUseCase(): Response<*> {
        return dataManager.getCreditBalance(token, source)
    }
}
