/*
 * Wraps the prepaid roaming plan list request as a token-based use case. getUseCase forwards the
 * token, rate plan id, country name and rate plan name unchanged to ApiFacade.
 */
package app.roaming2

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class PrepaidRoamingPlanUseCase(
    private val dataManager: ApiFacade,
    private val ratePlanId: String,
    private val countryName: String,
    private val ratePlanName: String,
    override var token: MicroserviceToken
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.prepaidRoamingPlanList(token, ratePlanId, countryName, ratePlanName)
    }

}
