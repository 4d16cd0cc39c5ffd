/*
 * Confirms a share top-up by posting the TAC, recipient number and amount together as a
 * ShareATopUpTacRequestBody to topUpConfirmShare, with the token held by the
 * MicroserviceTokenUseCase base.
 */
package priletec

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ShareATopUpTacRequestBody
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase

class ShareTacUseCase(private val dataManager: ApiFacade, override var token: MicroserviceToken, private val shareTAC: String, private val phoneNumber: String, private val amount: Int) : MicroserviceTokenUseCase(token) {
    override suspend fun getUseCase(): retrofit2.Response<*> {
        return dataManager.topUpConfirmShare(token,ShareATopUpTacRequestBody(shareTAC, phoneNumber, amount))
    }
}
