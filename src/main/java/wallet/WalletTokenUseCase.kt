/*
 * Ties a microservice token to the credit wallet detail request: getUseCase passes the current
 * token property, a var overriding the base one, to creditWalletDetail.
 */
package wallet

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class WalletTokenUseCase(private val dataManager: ApiFacade, token: MicroserviceToken) :
    MicroserviceTokenUseCase(token) {

    override var token = token

    override suspend fun getUseCase() = dataManager.creditWalletDetail(token)
}
