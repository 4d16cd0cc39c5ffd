package ui.so1

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.resources2.ResourceIdsPrimary2
import login.BrandedLinkSpan
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidSO1
import resources.R

/**
 * View model of the SO1 exclusive data (HPDATA_LAT) or ringback-tone (HPRBT_LAT) offer: the
 * offer's names, banner and call to action, the recommended rate plan with its SO1 price, the usual
 * price struck through when the offer is cheaper, and the plan's rebate. A data offer asks for its
 * terms to be accepted (the box must be ticked before Continue is enabled); a ringback-tone offer
 * has no terms box and may go on at once. Everything comes from the offer the screen is opened
 * with; nothing is fetched here.
 */
class So1HpDataRbtLatViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    private var screenNavigator: So1HpDataRbtLatNavigator? = null

    /**
     * Must be set through setNavigator before a button is tapped.
     */
    override val navigator: So1HpDataRbtLatNavigator
        get() = screenNavigator!!

    var offer: PostpaidSO1.CynoRa? = null
        private set

    private val title = MutableLiveData<String>()
    private val shortName = MutableLiveData<String>()
    private val offerLongName = MutableLiveData<String>()
    private val campaignBanner = MutableLiveData<String>()
    private val ratePlanName = MutableLiveData<String>()
    private val cpRebateCompDesc = MutableLiveData<String>()
    private val priceText = MutableLiveData<Spannable>()
    private val strikePriceText = MutableLiveData<Spannable>()
    private val termsText = MutableLiveData<Spanned>()
    private val checkedFlag = MutableLiveData(false)
    // No terms box: true for a ringback-tone offer; the box, its terms link and hint are hidden.
    private val rbtLatFlag = MutableLiveData(false)
    private val continueVisible = MutableLiveData(false)
    // Continue is enabled once the terms are accepted, or at once when there are none.
    private val dataLatOrPayFlag = MutableLiveData(false)

    /**
     * Above 0 while a request is in flight, when Continue gives way to the progress bar; this
     * screen only shows what it was opened with, so nothing raises it.
     */
    private val discount = MutableLiveData(0)

    override fun onPrepaidToken(token: MicroserviceToken) = Unit

    override fun onPostpaidToken(token: MicroserviceToken) = Unit

    fun setNavigator(navigator: So1HpDataRbtLatNavigator) {
        screenNavigator = navigator
    }

    fun initialize(offer: PostpaidSO1.CynoRa) {
        this.offer = offer

        val info = offer.campaignOfferInfo
        val eligibleOffer = offer.eligibleOffer?.firstOrNull()
        val plan = eligibleOffer?.recommendedPlan?.firstOrNull()

        title.value = info?.offerLabelName
        shortName.value = info?.offerShortName
        offerLongName.value = info?.offerLongName2
        campaignBanner.value = info?.campaignBanner
        ratePlanName.value = plan?.ratePlanName ?: eligibleOffer?.targetRatePlanName
        cpRebateCompDesc.value = plan?.cpRebateCompDesc.orEmpty()

        val offerPrice = plan?.cynoRaPrice ?: 0
        priceText.value = ringgit(offerPrice)
        // The usual price is struck through only when the offer is cheaper than it
        strikePriceText.value = plan?.price?.takeIf { it > offerPrice }?.let { usual ->
            SpannableString(ringgit(usual)).apply { setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }

        val noTerms = offer.isHPRbtLat()
        rbtLatFlag.value = noTerms
        continueVisible.value = noTerms
        checkedFlag.value = false
        dataLatOrPayFlag.value = noTerms
        termsText.value = SpannableStringBuilder()
            .append(getApplication2().getString(ResourceIdsPrimary2.termsPrefix))
            .append(" ")
            .append(
                getApplication2().getString(ResourceIdsPrimary2.termsLink),
                BrandedLinkSpan(getApplication2(), offer.tnc?.url.orEmpty(), "Terms And Conditions"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
    }

    fun getTitle(): MutableLiveData<String> = title

    fun getShortName(): MutableLiveData<String> = shortName

    fun getOfferLongName(): MutableLiveData<String> = offerLongName

    fun getCampaignBanner(): MutableLiveData<String> = campaignBanner

    fun getRatePlanName(): MutableLiveData<String> = ratePlanName

    fun getCpRebateCompDesc(): MutableLiveData<String> = cpRebateCompDesc

    fun getPriceText(): MutableLiveData<Spannable> = priceText

    fun getStrikePriceText(): MutableLiveData<Spannable> = strikePriceText

    fun getTermsText(): MutableLiveData<Spanned> = termsText

    fun getCheckedFlag(): MutableLiveData<Boolean> = checkedFlag

    fun getRbtLatFlag(): MutableLiveData<Boolean> = rbtLatFlag

    fun getContinueVisible(): MutableLiveData<Boolean> = continueVisible

    fun getDataLatOrPayFlag(): MutableLiveData<Boolean> = dataLatOrPayFlag

    fun getDiscount(): MutableLiveData<Int> = discount

    // The box's own two-way binding has already stored the tick when the click arrives.
    fun onToggleChecked(view: View) {
        dataLatOrPayFlag.value = rbtLatFlag.value == true || checkedFlag.value == true
    }

    fun onContinueClick(view: View) {
        navigator.onContinueClicked()
    }

    fun onCloseClick(view: View) {
        navigator.onBackClicked()
    }

    // "RM" at 70% size, then the whole ringgit amount
    private fun ringgit(amount: Int): Spannable =
        PriceFormatter.buildSpannableAmount(getApplication2().getString(R.string.so1_ringgit_prefix), amount.toFloat(), 0.7f, 1.0f)
}
