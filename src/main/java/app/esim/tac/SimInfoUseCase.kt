/*
 * Wraps a SIM info lookup as a token-based use case; getUseCase passes the token, the SIM position
 * and the request list, whose entries may be null, to ApiFacade.getSimInfo.
 */
package app.esim.tac

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SimInfoRequest
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class SimInfoUseCase(
  private val dataManager: ApiFacade,
  token: MicroserviceToken,
  private val simPosition: Int,
  private val simInfoRequestBody: List<SimInfoRequest?>
) : MicroserviceTokenUseCase(token) {

  override var token: MicroserviceToken = token

  override suspend fun getUseCase() =
    dataManager.getSimInfo(token, simPosition, simInfoRequestBody)
}
