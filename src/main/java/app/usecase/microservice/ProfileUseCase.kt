/*
 * Fetches the downloaded-deals list: getUseCase sends the current token, a var that can be
 * replaced after construction, to ApiFacade and returns its Retrofit response without checking it.
 */
package app.usecase.microservice

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import my.com.selmezo.hotlink.model.DownloadedDeals
import retrofit2.Response
import my.com.selmezo.hotlink.network.ApiResponse

/** Use case for microservice API request  */
class ProfileUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken) :
        MicroserviceTokenUseCase(token) {


    override suspend fun getUseCase(): Response<out ApiResponse<List<DownloadedDeals>>> {
        return dataManager.getDownloadedDeals(token)
    }


}
