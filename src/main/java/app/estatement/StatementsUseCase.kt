/*
 * Wraps the e-statement list request. getUseCase fetches the statements with the current token,
 * and EStatementViewModel reads the list through StatementsCallback.
 */
package app.estatement

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.EStatementItem
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class StatementsUseCase(private val dataManager: ApiFacade, token: MicroserviceToken) : MicroserviceTokenUseCase(token) {
    override var token : MicroserviceToken = token

    override suspend fun getUseCase() = dataManager.getEStatement(token)

}
