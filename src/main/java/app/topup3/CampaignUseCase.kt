/*
 * Sends the SOS top-up validation request through the facade with the campaign id, code, validFrom
 * value and flags exactly as the caller gives them, plus this class's own overriding token
 * property.
 */
package app.topup3

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.Response

class CampaignUseCase(
    private val dataManager: ApiFacade,
    token: MicroserviceToken,
    private val campaignId: Int,
    private val campaignCode: String,
    private val validFrom: Long,
    private val flags: Int
) : MicroserviceTokenUseCase(token) {
    override var token: MicroserviceToken = token
    override suspend fun getUseCase(): Response<*> {
        return dataManager.sosTopUpValidation(token, campaignId, campaignCode, validFrom, flags)
    }
}
