package addonbuy

import app.addon.AddOnPurchaseViewModel
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.usecase.OrderUseCase
import my.com.selmezo.hotlink.model.AddOnItem
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PrepaidOrderDataResponse
import my.com.selmezo.hotlink.model.RequestOrderData

/**
 * Buys the upsell add-on picked in the pass purchase success sheet: orders the add-on by its
 * maxisId (the BO id) for the line msisdn, then goes on the way the sheet's continue button does,
 * to the rewards of the purchase when the purchase has rewards, or closes the sheet.
 */
class AddOnBuyUseCase(private val purchaseViewModel: AddOnPurchaseViewModel) {

    /**
     * The order goes out under the token's line; msisdn names that line (the token's main msisdn)
     * and an add-on bought for a blank line is not ordered.
     */
    fun buyAddOn(token: MicroserviceToken, msisdn: String, addOnItem: AddOnItem) {
        if (msisdn.isBlank()) return
        val requestOrderData = RequestOrderData(
            checkEligibility = true,
            isInternetRoamingCheck = false,
            ratePlanType = if (token.isPostpaid) "postpaid" else "prepaid",
            type = "addon",
            transactionId = 0L,
            bundleMaxisId = listOfNotNull(addOnItem.maxisId?.toIntOrNull()),
            boId = addOnItem.maxisId
        )
        launchMicroserviceTokenWithTiming(
            purchaseViewModel,
            purchaseViewModel.application,
            OrderUseCase(purchaseViewModel.dataManager, token, requestOrderData),
            AddOnOrderCallback(token)
        )
    }

    /**
     * Shares the loading state of the rewards request, so the sheet stays busy from the order to
     * the rewards.
     */
    inner class AddOnOrderCallback(token: MicroserviceToken) :
        TokenPresenter<PrepaidOrderDataResponse>(purchaseViewModel, token, purchaseViewModel.selectedRatePlanId) {
        override fun onSuccess(data: PrepaidOrderDataResponse) {
            val pid = purchaseViewModel.pid
            val request = purchaseViewModel.productMelveVioDetailRequest
            if (purchaseViewModel.hasRewards.value == true && pid != null && request != null) {
                purchaseViewModel.requestMelveVio(token, pid, request, purchaseViewModel.selectedRatePlanId)
            } else {
                purchaseViewModel.navigator.onDismiss()
            }
        }
    }
}
