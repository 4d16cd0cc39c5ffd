/*
 * Ties a microservice token to the roaming countries request: getUseCase calls getRoamingCountries
 * with the token property, which is a var and is read at call time.
 */
package roaming

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class RoamingTokenUseCase(private val dataManager: ApiFacade, token: MicroserviceToken) :
    MicroserviceTokenUseCase(token) {

    override var token : MicroserviceToken = token

    override suspend fun getUseCase() = dataManager.getRoamingCountries(token)
}
