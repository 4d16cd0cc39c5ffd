/*
 * Wraps the request that asks for a TAC to be sent, calling ApiFacade.getESimTac with the stored
 * token when run.
 */
package app.esim.tac

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class SendTacUseCase(
  private val dataManager: ApiFacade,
  token: MicroserviceToken
) : MicroserviceTokenUseCase(token) {

  override var token: MicroserviceToken = token

  override suspend fun getUseCase() =
    dataManager.getESimTac(token)
}
