/*
 * Holds every parameter of one deals request, fixed at construction, and replays them in a single
 * ApiFacade.getDeals call each time getUseCase runs. These values are vals, so a request with
 * different ids, versions or time needs a new instance; only the token can change.
 */
package app.usecase.microservice

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import my.com.selmezo.hotlink.model.Deals
import retrofit2.Response
import my.com.selmezo.hotlink.network.ApiResponse

/** Use case for microservice API request  */
class RatePlanPurchaseUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val ratePlanId: String,
    private val index: Int,
    private val channelName: String,
    private val msisdn: String,
    private val dealVersion: String,
    private val accountNumber: String,
    private val categoryVersion: String,
    private val featureVersion: String,
    private val requestTime: Long
) : MicroserviceTokenUseCase(token) {
    /**
     * requestTime is sent as stored, so a second call repeats the same timestamp.
     */
    override suspend fun getUseCase(): Response<out ApiResponse<Deals>> {
        return dataManager.getDeals(
            ratePlanId,
            token,
            ratePlanId,
            index,
            channelName,
            msisdn,
            dealVersion,
            accountNumber,
            categoryVersion,
            featureVersion,
            requestTime
        )
    }
}
