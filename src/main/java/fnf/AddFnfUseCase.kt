/*
 * Wraps a single Fnf add call as a MicroserviceTokenUseCase: getUseCase passes the token,
 * ratePlanId and stored AddFnfRequest to ApiFacade.putAddFnf and returns the raw Retrofit
 * response.
 */
package fnf

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.AddFnfRequest
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class AddFnfUseCase(
    private val dataManager: ApiFacade,
    private val ratePlanId: Int,
    private val addFnfRequest: AddFnfRequest,
    override var token: MicroserviceToken
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): retrofit2.Response<*> {
        return dataManager.putAddFnf(token, ratePlanId, addFnfRequest)
    }

}
