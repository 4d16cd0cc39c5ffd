/*
 * Wraps the TAC verification post: the caller builds the request body, it is fixed at
 * construction, and getUseCase sends it with the token to ApiFacade.postESimTac.
 */
package app.esim.tac

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostESimTacRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class VerifyTacUseCase(
  private val dataManager: ApiFacade,
  token: MicroserviceToken,
  private val requestBody: PostESimTacRequest
) : MicroserviceTokenUseCase(token) {

  override var token: MicroserviceToken = token

  override suspend fun getUseCase() =
    dataManager.postESimTac(token, requestBody)
}
