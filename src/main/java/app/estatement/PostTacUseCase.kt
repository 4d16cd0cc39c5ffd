/*
 * Wraps one post of an e-statement TAC request. getUseCase sends the current token and the stored
 * request when the caller runs it.
 */
package app.estatement

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostEStatementTacRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class PostTacUseCase(private val dataManager: ApiFacade, token: MicroserviceToken, private val request: PostEStatementTacRequest) : MicroserviceTokenUseCase(token) {
    override var token : MicroserviceToken = token

    override suspend fun getUseCase() = dataManager.postEStatementTac(token, request)

}
