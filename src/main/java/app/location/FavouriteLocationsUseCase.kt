/*
 * Asks the API facade for the favourite locations, sending the microservice token held by the base
 * use case, and returns the Retrofit response untyped.
 */
package app.location

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class FavouriteLocationsUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken
) : MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.getFavouriteLocations(microserviceToken = token)
    }
}
