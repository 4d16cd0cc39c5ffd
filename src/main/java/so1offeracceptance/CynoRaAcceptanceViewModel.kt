package so1offeracceptance

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.elritix.HpDeviceElriTixUseCase
import my.com.selmezo.hotlink.model.CynoRaAcceptanceResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidSO1
import my.com.selmezo.hotlink.model.So1HpDeviceElriTixRequest

/**
 * View model of the SO1 device offer acceptance (fragment_so1hpk2_device_offer_acceptance): it
 * holds the offer and account the screen is opened with and the delivery address, which starts as
 * the account's and can be replaced from the edit-address screen. Accepting sends the HP device
 * acceptance for the first eligible offer, its first recommended plan and the address; the case id
 * it returns is the order id home is told about.
 */
class CynoRaAcceptanceViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    private var view: CynoRaAcceptanceView? = null

    /**
     * Must be set through setView before a button is tapped.
     */
    override val navigator: CynoRaAcceptanceView
        get() = view!!

    private var offer: PostpaidSO1.CynoRa? = null
    private var accountDetail: PostpaidAccountDetail.AccountDetail? = null
    private var accountId: String? = null
    private var address: PostpaidAccountDetail.AccountDetail.Address? = null
    private var orderId = ""
    private var token: MicroserviceToken? = null

    // Above 0 while the acceptance is in flight
    val loading = MutableLiveData(0)

    override fun onPrepaidToken(token: MicroserviceToken) = Unit

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
    }

    fun setView(view: CynoRaAcceptanceView) {
        this.view = view
    }

    fun initialize(offer: PostpaidSO1.CynoRa?, accountDetail: PostpaidAccountDetail.AccountDetail, accountId: String?) {
        this.offer = offer
        this.accountDetail = accountDetail
        this.accountId = accountId
        address = accountDetail.address
    }

    /**
     * The campaign offer id, which names the quoted offer in the SO1 analytics.
     */
    fun getQuoteCode(): String = offer?.campaignOfferInfo?.coID.orEmpty()

    /**
     * The recommended device's name, or its brand and model when it has no name.
     */
    fun getProduct(): String {
        val device = offer?.eligibleOffer?.firstOrNull()?.recommendedDevice?.firstOrNull()
        return device?.name ?: listOfNotNull(device?.deviceBrand, device?.deviceModel).joinToString(" ")
    }

    fun getAddress(): PostpaidAccountDetail.AccountDetail.Address? = address

    // The address handed back by the edit-address screen replaces the one to deliver to.
    fun updateAddress(address: PostpaidAccountDetail.AccountDetail.Address) {
        this.address = address
    }

    /**
     * The case id of the accepted order; empty until the acceptance succeeds.
     */
    fun getOrderId(): String = orderId

    fun onBackClicked(view: View) {
        navigator.showLeavePageDialog()
    }

    fun onEditAddressClicked(view: View) {
        navigator.navigateToNext()
    }

    /**
     * Without the postpaid token nothing is sent. Missing offer and account fields go as empty
     * strings, as the CRP acceptance sends them.
     */
    fun onAcceptClicked(view: View) {
        val postpaidToken = token ?: getPostpaidToken() ?: return
        val info = offer?.campaignOfferInfo
        val eligibleOffer = offer?.eligibleOffer?.firstOrNull()
        val plan = eligibleOffer?.recommendedPlan?.firstOrNull()
        val request = So1HpDeviceElriTixRequest(
            "ACCEPTED", offer?.serviceID ?: accountDetail?.msisdn.orEmpty(), info?.coID.orEmpty(),
            So1HpDeviceElriTixRequest.DeliveryInfo(
                accountDetail?.contact?.emailAddress.orEmpty(),
                accountDetail?.contact?.contactNo ?: accountDetail?.contactNo.orEmpty(),
                address?.addressLine1.orEmpty(),
                address?.addressLine2.orEmpty(),
                address?.addressLine3.orEmpty(),
                address?.city.orEmpty(),
                address?.state.orEmpty(),
                address?.postcode.orEmpty(),
                // The account's address has no country or delivery date
                "",
                ""
            ),
            So1HpDeviceElriTixRequest.AcceptedOfferInfo(
                eligibleOffer?.dvcArticleID.orEmpty(),
                eligibleOffer?.dvcContractRecommended.orEmpty(),
                plan?.ratePlanId.orEmpty(),
                plan?.ratePlanName.orEmpty()
            ),
            offer?.targetSys.orEmpty(), info?.offerCategory.orEmpty(), offer?.offerType.orEmpty(),
            accountDetail?.ratePlanBillingOfferId.orEmpty()
        )
        launchMicroserviceTokenWithTiming(this, getApplication2(), HpDeviceElriTixUseCase(dataManager, postpaidToken, request),
            object : TokenPresenter<CynoRaAcceptanceResponse>(this, postpaidToken, loading) {
                override fun onNext(result: CynoRaAcceptanceResponse) {
                    orderId = result.caseId
                    navigator.openHome()
                }
            })
    }
}
