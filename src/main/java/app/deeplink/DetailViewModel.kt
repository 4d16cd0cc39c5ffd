/*
 * Backs an internet balance detail screen through a chain of requests: onTokenReady starts a
 * credit balance request, its callback starts the data balance request for the returned rate plan,
 * and that callback starts a segment-of-one request whose offers become lastPurchases. Each result
 * is written into MutableLiveData fields that the screen observes. navigator must be set through
 * init before results or clicks arrive, because it is lateinit. Redeem settings are read from
 * PreferenceStore JSON in loadMaxisTvConfig, and click handlers send analytics before they
 * navigate or launch requests.
 */
package app.deeplink

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ConfigurableViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.SizeFormatter
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.home.PromoActions
import app.home.PromoCard
import app.home.PromoCardFactory
import app.preferences.PreferenceStore
import app.preferences.getSpacingType
import app.resources2.ResourceIdsPrimary2
import app.support.usecase.SupportDetailUseCase
import analytics.AnalyticsTracker
import analytics.TrackableScreen
import lastpurchase.OnLastPurchaseSelectedListener
import shop.ShopUrlUseCase
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.AccountInfo
import my.com.selmezo.hotlink.model.BasicUrlModel
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.DataBalance
import my.com.selmezo.hotlink.model.LastPurchase
import my.com.selmezo.hotlink.model.MaxisTVPurchaseText
import my.com.selmezo.hotlink.model.MaxisTVUrl
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.network.ApiViolation

class DetailViewModel(context: Application, dataManager: ApiFacade,
                      private val analyticsManager: AnalyticsTracker)
    : ConfigurableViewModel(context, dataManager), TrackableScreen, OnLastPurchaseSelectedListener {

    /**
     * Set in onTokenReady; while it is null, onClaimRenroTo and loadRedeemUrl do nothing.
     */
    private var currentToken: MicroserviceToken? = null
    override lateinit var navigator: OfferView
    /**
     * DataBalanceCallback replaces the whole list instead of mutating it, so each change reaches
     * observers through setValue.
     */
    var passes = MutableLiveData<List<DataBalance.DataBalanceDetails>>()
        private set

    val dataBalanceText = MutableLiveData<SpannableString>()

    val internetBalanceUnitText = MutableLiveData<String>()

    val dataBalance = MutableLiveData<Int>()

    val dataBalanceTotal = MutableLiveData<Int>()

    val buyEnabled = MutableLiveData(false)

    val isUnlimited = MutableLiveData(false)
    val headerText = MutableLiveData("")
    val buyCta = MutableLiveData<String>(context.getString(ResourceIdsPrimary2.buyCtaDefault))

    /**
     * Picks the target in onBuyClick. It starts false and is set to true only when passes exist
     * and a dependee or a base pass is available.
     */
    private val buyCtaAddOn = MutableLiveData<Boolean>(false)

    val dataBalanceLabel = MutableLiveData<String>("")

    val totalDataValue = MutableLiveData<Int>(0)
    /**
     * dataLoading is shared by DataBalanceCallback and SegmentOfOneCallback; accountLoading and
     * urlLoading each belong to one presenter.
     */
    val dataLoading = MutableLiveData<Int>(0)
    val accountLoading = MutableLiveData<Int>(0)
    val urlLoading = MutableLiveData<Int>(0)

    /**
     * Stays 0 until AccountLoadCallback stores the account's rate plan; the shop URL and support
     * detail requests read it with 0 as the fallback.
     */
    val ratePlanId = MutableLiveData(0)

    /**
     * Default card until the credit balance carries account info, then rebuilt from it;
     * onClaimRenroTo delegates to it.
     */
    var planResolver: PromoCard = PromoCardFactory().createDefaultCard()

    // The promo card's part of the screen, filled in by PromoCard.bindDetail.
    val visibilityLive = MutableLiveData(false)
    val subtitleLive = MutableLiveData("")
    val iconResLive = MutableLiveData(0)
    val buttonTextLive = MutableLiveData("")

    /**
     * Set by the screen before a promo card can be clicked; the card's claim runs through it.
     */
    lateinit var promoActions: PromoActions


    override fun getScreenName(): String = "Internet Balance"

    val eventSource: String
        get() = "Internet Balance"

    override fun getCategory(): String = eventSource

    private var dataToken: MicroserviceToken? = null
    val noPass = MutableLiveData<Boolean>(false)

    /**
     * Assigned once in init. It stays null when the stored JSON is absent or unparsable, which
     * disables onClaimRenroTo.
     */
    private val accountInfo: AccountInfo?
    private var redeemIconUrl = PreferenceStore.getString(context, "redeemViuIcon",
            "https://images-digital.example/45c7846c197752b1f9be214e041ee383")

    init {
        // kotlinx.serialization reports malformed input with SerializationException, which is an
        // IllegalArgumentException, so a missing or broken stored value ends up in this catch.
        accountInfo = try {
            Json.decodeFromString<AccountInfo?>(PreferenceStore.getString(context, "accountInfo", ""))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * The screen hands itself over once its view is set up; the loads start with the token.
     */
    fun init(offerView: OfferView) {
        navigator = offerView
    }

    /**
     * Called when the stored redeem icon changes. As in loadMaxisTvConfig, an empty stored value
     * falls back to the default icon.
     */
    fun refreshRedeemViuIcon() {
        redeemIconUrl = PreferenceStore.getString(getI18NContext(), "redeemViuIcon", "")
                .ifEmpty { "https://images-digital.example/45c7846c197752b1f9be214e041ee383" }
        // Pushes the new icon URL to observers; loadMaxisTvConfig does the same on every token.
        redeemIconLive.value = redeemIconUrl
    }

    override fun onTokenError(token: MicroserviceToken) {

    }

    /**
     * The token is stored first so that clicks can use it. loadLastPurchase actually starts the
     * credit balance request that drives the rest of the chain, and loadMaxisTvConfig only reads
     * preferences, synchronously.
     */
    override fun onTokenReady(token: MicroserviceToken) {
        currentToken = token
        loadLastPurchase(token)
        loadMaxisTvConfig()
        onScreenVisible(screenName, eventSource)
    }

    /**
     * The analytics event is chosen from the current buyCta text before routing. buyCtaAddOn is
     * never null, so the let always runs: true opens add-ons, false opens the buy pass flow.
     */
    fun onBuyClick(view: View) {
        onBuyClicked()
        buyCtaAddOn.value?.let {
            when (it) {
                true -> {
                    navigator.openAddOns()
                }
                false -> navigator.openBuyPass(view)
            }
        }
    }

    /**
     * Needs both a token and the account info decoded in init; the claim itself is whatever
     * planResolver.onClick does with this view model.
     */
    fun onClaimRenroTo(view: View) {
        currentToken?.let { token ->
            accountInfo?.let {
                analyticsManager.trackEventWithCategory(screenName, eventSource, "Free Booster", "Claim Now", screenName,
                        "Prepaid")
                planResolver.onClick(this)
            }
        }
    }

    /**
     * The event is chosen by comparing buyCta with the localized strings. For example, with an
     * empty pass list buyCta is the buy pass text, so a "Buy Pass" event is sent; any other text,
     * such as the default CTA, counts as "Buy More".
     */
    private fun onBuyClicked() {
        if (buyCta.value == getI18NContext().getString(ResourceIdsPrimary2.buyPassCta)) {
            val token = dataToken
            if (token != null) {
                // When the token carries no user uuid, this branch sends no event at all.
                token.user?.uuid?.let { uuid ->
                    trackEventWithUuid(screenName,
                            eventSource,
                            "Internet Balance - Detail",
                            "Buy Pass",
                            screenName,
                            uuid)
                }
            } else {
                trackEvent(screenName,
                        eventSource,
                        "Internet Balance - Detail",
                        "Buy Pass",
                        screenName)
            }
        } else if (buyCta.value == getI18NContext().getString(ResourceIdsPrimary2.buyAddOnsCta)) {
            // Unlike the other branches, the add-ons event is reported with "Home" as the screen
            // name.
            trackEvent("Home",
                    eventSource,
                    "Internet Balance - Detail",
                    "Buy Add Ons",
                    screenName)
        } else {
            val token = dataToken
            if (token != null) {
                token.user?.uuid?.let { uuid ->
                    trackEventWithUuid(screenName, eventSource, "Internet Pass Purchase",
                            "Buy More", screenName, uuid)
                }
            } else {
                trackEvent(screenName, eventSource, "Internet Pass Purchase",
                        "Buy More", screenName)
                // Only the path without a token also logs the cta_button event.
                AnalyticsEvents.logEvent("cta_button", "CTA Button", "Buy More", "Internet Balance")
            }
        }
    }

    private fun loadLastPurchase(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(getI18NContext(), CreditBalanceUseCase(dataManager, token),
                AccountLoadCallback(token))
    }

    /**
     * Reports progress through accountLoading. If the credit balance has no account info, the
     * chain stops here and no data balance is loaded.
     */
    inner class AccountLoadCallback(token: MicroserviceToken)
        : ContextTokenPresenter(getI18NContext(), token, this@DetailViewModel, accountLoading) {
        override fun onCreditBalance(data: CreditBalance) {
            data.accountInfo?.let { accountInfo ->
                ratePlanId.value = accountInfo.ratePlanId
                loadDataBalance(token, accountInfo.ratePlanId, data)
                planResolver = PromoCardFactory().createCard(accountInfo)
                planResolver.bindDetail(this@DetailViewModel)
            }
        }
    }

    val lastPurchases = MutableLiveData<List<LastPurchase>>()

    private fun loadDataBalance(token: MicroserviceToken, ratePlanId: Int, creditBalance: CreditBalance) {
        // navigator is dereferenced right here to build the callback, so init(offerView) must have
        // run before the credit balance returns.
        launchMicroserviceTokenWithTiming(getI18NContext(), DataBalanceUseCase(dataManager, token, ratePlanId),
                DataBalanceCallback(getI18NContext(), navigator, token, buyCta, isUnlimited, dataBalanceText,
                        internetBalanceUnitText, dataBalance, dataBalanceTotal, showRedeemViu, passes, noPass,
                        buyCtaAddOn, dataLoading, creditBalance))
    }

    /**
     * Every MutableLiveData passed in is the view model's own field, so writes made here reach the
     * screen directly.
     */
    inner class DataBalanceCallback(private val context: Context, private val navigator: OfferView,
                                    override var token: MicroserviceToken,
                                    private val buyCta: MutableLiveData<String>, private val isUnlimited: MutableLiveData<Boolean>,
                                    private val dataBalanceText: MutableLiveData<SpannableString>,
                                    private val internetBalanceUnitText: MutableLiveData<String>,
                                    private val dataBalance: MutableLiveData<Int>,
                                    private val dataBalanceTotal: MutableLiveData<Int>,
                                    private val showRedeemViu: MutableLiveData<Boolean>,
                                    private val passes: MutableLiveData<List<DataBalance.DataBalanceDetails>>,
                                    private val noPass: MutableLiveData<Boolean>,
                                    private val buyCtaAddOn: MutableLiveData<Boolean>,
                                    dataLoading: MutableLiveData<Int>,
                                    private val creditBalance: CreditBalance) :
            TokenPresenter<DataBalance>(this@DetailViewModel, token, dataLoading) {

        override fun onResult(data: DataBalance) {
            // The unit label is built from the raw balance even when the plan later turns out to
            // be unlimited.
            internetBalanceUnitText.value = context.getString(ResourceIdsPrimary2.internetBalanceUnit,
                    SizeFormatter.unitLabel(context, data.balance))


            this.dataBalance.value = data.balance
            this.dataBalanceTotal.value = data.total


            // A non-empty balanceText marks the plan unlimited: that text is shown as it is, and
            // both balance and total are overwritten to 100.
            if (data.balanceText?.isNotEmpty() == true) {
                isUnlimited.value = true
                this.dataBalanceText.value = SpannableString(data.balanceText)
                this.dataBalance.value = 100
                this.dataBalanceTotal.value = 100
            } else {
                dataBalanceText.value = SpannableString(SizeFormatter.formatSized(context, data.balance,
                        false, 0.7f))
            }

            // With passes, the CTA switches to add-ons only if a dependee or a base pass exists;
            // otherwise buyCta keeps its earlier text. A null or empty details list sets noPass
            // and the buy pass CTA.
            if (data.details?.isNotEmpty() == true) {
                this.passes.value = data.details

                if (data.isDependeeAvailable() || data.hasBasePass()) {
                    buyCta.value = context.getString(ResourceIdsPrimary2.buyAddOnsCta)
                    buyCtaAddOn.value = true
                }
            } else {
                this.noPass.value = true
                buyCta.value = context.getString(ResourceIdsPrimary2.buyPassCta)
            }

            // A focDataDetail is added only when its balance is 0. For example, no details plus a
            // zero-balance focDataDetail gives a one-item list with noPass false, while buyCta
            // stays the buy pass text.
            data.focDataDetail?.let { focDataDetail ->
                if (focDataDetail.balance == 0) {
                    val list = passes.value?.toMutableList() ?: mutableListOf()
                    list.add(focDataDetail)
                    this.passes.value = list
                    noPass.value = false
                }
            }
            showRedeemViu.value = data.showRedeemTv()

            // Continues the chain with the same token; SegmentOfOneCallback fills lastPurchases.
            loadDataBalanceDetails(creditBalance, data, token)
        }
    }


    /**
     * Opens whatever URL the shop request returns, tagged with the urlType it was requested with.
     */
    inner class RedeemUrlCallback(token: MicroserviceToken, private val urlType: String)
        : TokenPresenter<String>(this@DetailViewModel, token, urlLoading) {
        override fun onResult(data: String) {
            navigator.openUrl(BasicUrlModel(data, urlType))
        }
    }

    /**
     * Both start as empty strings and are replaced by loadMaxisTvConfig; they become null when the
     * stored URL JSON is missing or invalid.
     */
    private var redeemUrl: String? = ""
    private var launchType: String? = ""

    private val promoText = MutableLiveData<String?>("")

    val showRedeemViu = MutableLiveData(false)
    val redeemIconLive = MutableLiveData("")

    fun onRedeemClick(view: View) {
        trackEvent("Home",
                eventSource,
                "Internet Balance - Detail",
                "Redeem",
                screenName)
        // The event is always tracked, but the URL request is launched only when both launchType
        // and redeemUrl are non-null.
        launchType?.let { lt ->
            redeemUrl?.let { ru ->
                loadRedeemUrl(ru, lt)
            }
        }
    }

    private fun loadRedeemUrl(url: String, urlType: String) {
        // Uses rate plan 0 if none has been stored yet.
        currentToken?.let { token ->
            launchMicroserviceTokenWithTiming(getI18NContext(), ShopUrlUseCase(dataManager, token,
                    ratePlanId.value ?: 0,
                    BasicUrlModel(url, urlType)), RedeemUrlCallback(token, urlType))
        }
    }

    /**
     * Errors and API violations only log an analytics failure event, so lastPurchases keeps its
     * previous value.
     */
    inner class SegmentOfOneCallback(private val creditBalance: CreditBalance,
                                     private val dataBalance: DataBalance?, token: MicroserviceToken)
        : TokenPresenter<SegmentOfOne>(this@DetailViewModel, token, dataLoading) {
        override fun onError(e: Exception) {
            AnalyticsEvents.logEvent("internet_failure", "Internet", "Internet Failure", "Hotlink MU API Failed")
        }

        override fun onApiViolation(apiViolation: ApiViolation) {

            AnalyticsEvents.logEvent("internet_failure", "Internet", "Internet Failure", "Hotlink MU API Failed")
        }

        /**
         * Keeps offers whose typeLastPurchase equals "so1" in any case and always publishes a new
         * list. For example, offers typed "SO1" and "other" give one entry, and null offers give
         * an empty list.
         */
        override fun onResult(data: SegmentOfOne) {

            val lastPurchases = ArrayList<LastPurchase>()

            data.offers?.forEach { offer ->
                if (offer.typeLastPurchase.equals("so1", true)) {

                    // Copies the response-level targetSys onto the offer object itself before it
                    // is wrapped.
                    offer.targetSys = data.targetSys

                    lastPurchases.add(LastPurchase(offer))
                }
            }

            this@DetailViewModel.lastPurchases.value = lastPurchases
        }
    }

    override fun onLastPurchaseSelected(lastPurchase: LastPurchase) {
        // The offer detail opens even when segmentOfOneOffer is null; the selection is logged only
        // when it is present.
        navigator.openOfferDetail(lastPurchase.segmentOfOneOffer)
        lastPurchase.segmentOfOneOffer?.let {
            logOfferSelected(it)
        }
    }

    fun loadDataBalanceDetails(creditBalance: CreditBalance, dataBalance: DataBalance?, token: MicroserviceToken) {
        // Sends the stored rate plan, the token and the credit balance's balance to
        // SupportDetailUseCase; SegmentOfOneCallback handles the result.
        launchMicroserviceTokenWithTiming(getI18NContext(), SupportDetailUseCase(dataManager, ratePlanId.value
                ?: 0, token, creditBalance.balance, 0), SegmentOfOneCallback(creditBalance, dataBalance, token))
    }

    fun onBackClick(view: View) {
        navigator.navigateBack(view)
    }

    private fun buildOfferBundle(offer: SegmentOfOne.Offer): Bundle {
        // A missing offerId becomes an empty string; every other argument is either an offer field
        // or a fixed value.
        return AnalyticsEvents.createItemBundle(offer.offerId ?: "", offer.offerGaTitle,
                "Hotlink", "HotlinkMU", offer.category,
                "", 1, "MYR", offer.amountInRinggit,
                "HotlinkMU", "HotlinkMU", offer.gASo1Type)
    }

    private fun logOfferSelected(offer: SegmentOfOne.Offer) {
        AnalyticsEvents.logSelectItem(buildOfferBundle(offer), "select_item",
                "Internet", "Select Recent Item", "Internet Balance Screen")
    }

    protected fun trackEventWithUuid(screenName: String, category: String, label: String, action: String,
                                     eventSource: String, uuid: String) {
        // Tagged "Postpaid", whereas trackEvent tags its events "Prepaid".
        analyticsManager.trackCustomEvent(screenName, category, label, action, screenName, uuid, "Postpaid")
    }

    protected fun trackEvent(screenName: String, category: String, label: String, action: String,
                             eventSource: String) {
        analyticsManager.trackEventWithCategory(screenName, category, label, action, eventSource, "Prepaid")
    }

    protected fun onScreenVisible(screenName: String, eventSource: String) {
    }

    /**
     * Either stored JSON value that fails to parse yields null. That null clears launchType and
     * redeemUrl, or sets promoText to null, without raising an error.
     */
    fun loadMaxisTvConfig() {
        val url = PreferenceStore.getString(getI18NContext(), "maxisTVUrl", "")
        val maxisTvUrl = try {
            Json.decodeFromString<MaxisTVUrl?>(url)
        } catch (e: java.lang.IllegalArgumentException) {
            null
        }

        val text = PreferenceStore.getString(getI18NContext(), "maxisTVText", "")

        val tvText = try {
            Json.decodeFromString<MaxisTVPurchaseText?>(text)
        } catch (e: IllegalArgumentException) {
            null
        }

        redeemIconUrl = PreferenceStore.getString(getI18NContext(), "redeemViuIcon",
                "https://images-digital.example/45c7846c197752b1f9be214e041ee383")
        // An empty stored value is replaced by the default icon, as in refreshRedeemViuIcon.
        redeemIconUrl = if (redeemIconUrl.isEmpty()) {
            "https://images-digital.example/45c7846c197752b1f9be214e041ee383"
        } else {
            redeemIconUrl
        }

        launchType = maxisTvUrl?.launchType

        // A spacing type of 0 selects the Malay text; any other value selects English.
        promoText.value = if (getSpacingType() == 0) tvText?.malay else tvText?.english

        redeemUrl = maxisTvUrl?.url
        redeemIconLive.value = redeemIconUrl
    }
}
