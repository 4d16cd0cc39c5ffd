package cynora

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidSO1
import resources.R
import so1exclusiveoffer.So1ExclusiveOfferView

/**
 * View model of the SO1 device exclusive offer (fragment_so1_hpk2_device_offer): the offer's short
 * and long names, the recommended device (name, colour, picture, RRP) and its contract on the
 * recommended plan (monthly price, tenure, upfront and advance payments, rebate, repayment months).
 * Only the first eligible offer, its first recommended plan and first recommended device are
 * shown. Everything comes from the offer handed to initialize; nothing is fetched here.
 */
class CynoRaViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    private var view: So1ExclusiveOfferView? = null

    /**
     * Must be set through setView before a button is tapped.
     */
    override val navigator: So1ExclusiveOfferView
        get() = view!!

    private var offer: PostpaidSO1.CynoRa? = null
    private var accountDetail: PostpaidAccountDetail.AccountDetail? = null
    private var accountId: String? = null

    val shortName = MutableLiveData<String>()
    val longName = MutableLiveData<String>()
    val ratePlanName = MutableLiveData<String>()
    val deviceNameLabel = MutableLiveData<Spannable>()
    val deviceColor = MutableLiveData<String>()
    val deviceImageUrl = MutableLiveData<String>()
    val deviceRrpLabel = MutableLiveData<Spannable>()
    val offerPriceString = MutableLiveData<String>()
    val offerPriceText = MutableLiveData<Spannable>()
    val tenureLabel = MutableLiveData<Spannable>()
    val upfrontPriceLabel = MutableLiveData<Spannable>()
    val advancePriceLabel = MutableLiveData<Spannable>()
    val rebateLabel = MutableLiveData<Spannable>()
    val repaymentLabel = MutableLiveData<String>()
    // The advance price and the repayment text show only for a contract paid over some months
    val repaymentVisible = MutableLiveData(false)

    override fun onPrepaidToken(token: MicroserviceToken) = Unit

    override fun onPostpaidToken(token: MicroserviceToken) = Unit

    fun setView(view: So1ExclusiveOfferView) {
        this.view = view
    }

    fun initialize(offer: PostpaidSO1.CynoRa?, accountDetail: PostpaidAccountDetail.AccountDetail, accountId: String?) {
        this.offer = offer
        this.accountDetail = accountDetail
        this.accountId = accountId

        val context = getApplication2()
        val eligibleOffer = offer?.eligibleOffer?.firstOrNull()
        val plan = eligibleOffer?.recommendedPlan?.firstOrNull()
        val device = eligibleOffer?.recommendedDevice?.firstOrNull()

        shortName.value = offer?.campaignOfferInfo?.offerShortName
        longName.value = offer?.campaignOfferInfo?.offerLongName
        ratePlanName.value = plan?.ratePlanName ?: eligibleOffer?.targetRatePlanName

        deviceNameLabel.value = SpannableString(getProduct())
        deviceColor.value = device?.deviceColor
        deviceImageUrl.value = device?.deviceImageUrl ?: eligibleOffer?.imageUrl
        deviceRrpLabel.value = device?.deviceRRP?.let { ringgit(it) }

        // The offer price is the SO1 monthly price of the recommended plan
        val offerPrice = plan?.cynoRaPrice ?: 0
        offerPriceString.value = context.getString(R.string.so1_ringgit_amount, offerPrice)
        offerPriceText.value = SpannableStringBuilder(ringgit(offerPrice)).append(context.getString(R.string.so1_per_month))
        tenureLabel.value = plan?.tenure?.let { SpannableString(context.getString(R.string.so1_tenure_months, it)) }

        // An upfront payment of 0 or none leaves the label empty, which hides it
        upfrontPriceLabel.value = plan?.deviceUpfrontPrice?.takeIf { it > 0 }?.let { ringgit(it) }
        advancePriceLabel.value = plan?.deviceAdvancePrice?.let { ringgit(it) }

        // The rebate reads as its amount then its description; either may be missing
        val rebate = SpannableStringBuilder()
        plan?.cpRebateAmount?.toIntOrNull()?.let { rebate.append(ringgit(it)).append(" ") }
        plan?.cpRebateCompDesc?.let { rebate.append(it) }
        rebateLabel.value = rebate

        val repaymentMonths = plan?.repaymentMonth ?: 0
        repaymentVisible.value = repaymentMonths > 0
        repaymentLabel.value = if (repaymentMonths > 0) context.getString(R.string.so1_repayment_months, repaymentMonths) else ""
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

    fun getOffer(): PostpaidSO1.CynoRa? = offer

    fun getAccountDetail(): PostpaidAccountDetail.AccountDetail? = accountDetail

    fun getAccountId(): String? = accountId

    fun onBackClicked(view: View) {
        navigator.goBack()
    }

    fun onContinueClicked(view: View) {
        navigator.continueClicked()
    }

    // "RM" at 70% size, then the whole ringgit amount
    private fun ringgit(amount: Int): Spannable =
        PriceFormatter.buildSpannableAmount(getApplication2().getString(R.string.so1_ringgit_prefix), amount.toFloat(), 0.7f, 1.0f)
}
