/*
 * Asks the API facade whether there is a network outage at the given coordinates, sending the
 * microservice token held by the base use case, and returns the Retrofit response untyped.
 */
package app.location

import app.binding.adapters.ApiFacade
import com.google.android.gms.maps.model.LatLng
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class NearestLocationUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val coordinates: LatLng
) :
    MicroserviceTokenUseCase(token) {

    override suspend fun getUseCase(): Response<*> {
        return dataManager.checkNetworkOutage(microserviceToken = token, lng = coordinates)
    }
}
