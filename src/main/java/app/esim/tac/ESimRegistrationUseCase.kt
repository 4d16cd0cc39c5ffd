/*
 * Wraps one activation request as a token-based use case: getUseCase forwards the stored token,
 * device id and eSIM registration id to ApiFacade.getActivation.
 */
package app.esim.tac

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class ESimRegistrationUseCase(
  private val dataManager: ApiFacade,
  token: MicroserviceToken,
  private val deviceId: String,
  private val eSimRegId: String
) : MicroserviceTokenUseCase(token) {

  override var token: MicroserviceToken = token

  override suspend fun getUseCase() =
    dataManager.getActivation(token, deviceId, eSimRegId)
}
