/*
 * Requests a What's Hot token through ApiFacade for the given request body, as a
 * MicroserviceTokenUseCase; getUseCase sends the current value of the mutable token property.
 */
package app.whatshot

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.WhatsHotTokenBody
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class WhatsHotTokenUseCase(
  private val dataManager: ApiFacade,
  token: MicroserviceToken,
  private val whatsHotTokenBody: WhatsHotTokenBody
) : MicroserviceTokenUseCase(token) {

  override var token: MicroserviceToken = token

  override suspend fun getUseCase(): Response<*> {
    return dataManager.getWhatsHotToken(token, whatsHotTokenBody)
  }
}
