/*
 * Posts a billing-method preference body for a postpaid token through ApiFacade. It is launched by
 * EBillViewModel.updatePreference through launchBodylessUseCase, and the token and body are fixed
 * when it is constructed.
 */
package ebill

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.BillsMethodsPreferRequestBody
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.BodylessPostpaidUseCase

class UpdateBillsPreferenceUseCase(
    private val dataManager: ApiFacade,
    override var token: MicroserviceToken,
    private val body: BillsMethodsPreferRequestBody
) : BodylessPostpaidUseCase(token) {

    override suspend fun getUseCase() =
        dataManager.postpaidBillingMethodsPrefer(token, body)
}
