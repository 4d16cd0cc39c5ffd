/*
 * Asks for a share-top-up TAC by sending the phone number in a ShareATopUpRequestBody to
 * shareATopUpTac, using the token held by the MicroserviceTokenUseCase base.
 */
package priletec

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ShareATopUpRequestBody
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class PrileTecUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val phoneNumber: String
) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): retrofit2.Response<*> {
        return dataManager.shareATopUpTac(token, ShareATopUpRequestBody(phoneNumber))
    }
}
