/*
 * Wraps one order-tracking request as a bodyless gateway use case: the constructor stores the six
 * lookup values, and getUseCase forwards them unchanged and in order to
 * dataManager.getAcquisitionOrderTracking.
 */
package esim.ui

import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.network.BodylessGatewayUseCase

class EsimOrderStatusUseCase(
    private val dataManager: ApiFacade,
    private val idType: String,
    private val idLast6Value: String,
    private val orderId: String,
    private val deviceId: String,
    private val isPostpaid: Boolean,
    private val orderType: String
) : BodylessGatewayUseCase() {
    override suspend fun getUseCase() = dataManager.getAcquisitionOrderTracking(
        idType,
        idLast6Value,
        orderId,
        deviceId,
        isPostpaid,
        orderType
    )
}
