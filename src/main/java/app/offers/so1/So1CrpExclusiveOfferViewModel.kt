package app.offers.so1

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import my.com.selmezo.hotlink.model.CynoRaModel
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidSO1
import resources.R
import so1crp.So1CrpExclusiveOfferNavigator

/**
 * View model of the SO1 exclusive offer for a CRP account (fragment_so1_crp_exclusive_offer): the
 * offer's names and banner, the recommended rate plan with its SO1 monthly price, the usual price
 * struck through when the offer is cheaper, and the plan's rebate. Only the first eligible offer and
 * its first recommended plan are shown. Everything comes from the offer and account the screen is
 * opened with; nothing is fetched here.
 */
class So1CrpExclusiveOfferViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    private var screenNavigator: So1CrpExclusiveOfferNavigator? = null

    /**
     * Must be set through setNavigator before a button is tapped.
     */
    override val navigator: So1CrpExclusiveOfferNavigator
        get() = screenNavigator!!

    var offer: PostpaidSO1.CynoRa? = null
        private set
    private var detail: PostpaidAccountDetail? = null

    val shortName = MutableLiveData<String>()
    val longName = MutableLiveData<String>()
    val offerLongName = MutableLiveData<String>()
    val campaignBanner = MutableLiveData<String>()
    val ratePlanName = MutableLiveData<String>()
    val rebateDescription = MutableLiveData<String>()
    val priceText = MutableLiveData<Spannable>()
    val strikethroughPrice = MutableLiveData<Spannable>()

    /**
     * Above 0 while a request is in flight, when the Continue button gives way to the progress bar;
     * this screen only shows what it was opened with, so nothing raises it.
     */
    val savings = MutableLiveData(0)

    private val selectedNumber = MutableLiveData<String>()
    private val accountNumber = MutableLiveData<String>()
    private val offerName = MutableLiveData<String>()

    override fun onPrepaidToken(token: MicroserviceToken) = Unit

    override fun onPostpaidToken(token: MicroserviceToken) = Unit

    fun setNavigator(navigator: So1CrpExclusiveOfferNavigator) {
        screenNavigator = navigator
    }

    /**
     * trackingSource names where the offer was opened from; the screen's analytics carry it, so it
     * is not kept here.
     */
    fun initialize(offer: PostpaidSO1.CynoRa, detail: PostpaidAccountDetail, trackingSource: String?) {
        this.offer = offer
        this.detail = detail

        val info = offer.campaignOfferInfo
        val plan = eligibleOffer()?.recommendedPlan?.firstOrNull()

        shortName.value = info?.offerShortName
        longName.value = info?.offerLongName
        offerLongName.value = info?.offerLongName2
        campaignBanner.value = info?.campaignBanner
        ratePlanName.value = plan?.ratePlanName ?: eligibleOffer()?.targetRatePlanName
        rebateDescription.value = plan?.cpRebateCompDesc.orEmpty()

        val offerPrice = plan?.cynoRaPrice ?: 0
        priceText.value = ringgit(offerPrice)
        // The usual price is struck through only when the offer is cheaper than it
        strikethroughPrice.value = plan?.price?.takeIf { it > offerPrice }?.let { usual ->
            SpannableString(ringgit(usual)).apply { setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }

        selectedNumber.value = detail.accountDetail?.msisdn.orEmpty()
        accountNumber.value = detail.accountDetail?.accountNo.orEmpty()
        offerName.value = info?.offerShortName.orEmpty()
    }

    fun selectedNumber(): MutableLiveData<String> = selectedNumber

    fun accountNumber(): MutableLiveData<String> = accountNumber

    fun offerName(): MutableLiveData<String> = offerName

    fun eligibleOffer(): PostpaidSO1.CynoRa.EligibleOffer? = offer?.eligibleOffer?.firstOrNull()

    fun accountDetail(): PostpaidAccountDetail? = detail

    /**
     * The offer's campaign details as the accept-offer flow takes them; null before initialize.
     */
    fun cynoRaModel(): CynoRaModel? = offer?.let {
        val info = it.campaignOfferInfo
        CynoRaModel(
            info?.offerShortName.orEmpty(),
            info?.offerLongName.orEmpty(),
            info?.offerLongName2.orEmpty(),
            info?.campaignBanner,
            info?.coID.orEmpty(),
            it.tnc?.url.orEmpty(),
            it.targetSys.orEmpty(),
            info?.offerCategory.orEmpty(),
            it.offerType.orEmpty()
        )
    }

    fun onDetailsClick(view: View) {
        navigator.onContinueClicked()
    }

    fun onDismissClick(view: View) {
        navigator.onBackClicked()
    }

    // "RM" at 70% size, then the whole ringgit amount
    private fun ringgit(amount: Int): Spannable =
        PriceFormatter.buildSpannableAmount(getApplication2().getString(R.string.so1_ringgit_prefix), amount.toFloat(), 0.7f, 1.0f)
}
