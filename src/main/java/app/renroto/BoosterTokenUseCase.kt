/*
 * Supplies the token-based request that loads the booster list for a given rate plan through
 * ApiFacade.getRenroTo.
 */
package app.renroto

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class BoosterTokenUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val ratePlanId: Int
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.getRenroTo(token, ratePlanId)
    }

}
