/*
 * Requests a plan validity extension that carries only the token and no request body; the response
 * payload is typed Any.
 */
package app.usecase

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.BodylessUseCase
import retrofit2.Response
import my.com.selmezo.hotlink.network.ApiResponse

class TokenOnlyUseCase  (private val dataManager: ApiFacade,
                         private var token: MicroserviceToken
                         )
    : BodylessUseCase() {


    override
    suspend fun getUseCase(): Response<out ApiResponse<Any>> {
        return dataManager.extendPlanValidity(token)
    }
}
