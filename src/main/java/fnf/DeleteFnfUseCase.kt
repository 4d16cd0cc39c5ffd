/*
 * Wraps a single Fnf delete call as a MicroserviceTokenUseCase; FnfViewModel.deleteFnfContact
 * builds it, and getUseCase posts the stored DeleteFnfRequest with the token and ratePlanId
 * through ApiFacade.postDeleteFnf.
 */
package fnf

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.DeleteFnfRequest
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class DeleteFnfUseCase(
    private val dataManager: ApiFacade,
    private val ratePlanId: Int,
    private val deleteFnfRequest: DeleteFnfRequest,
    override var token: MicroserviceToken)
    :
    MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): retrofit2.Response<*> {
        return dataManager.postDeleteFnf(token, ratePlanId, deleteFnfRequest)
    }
}
