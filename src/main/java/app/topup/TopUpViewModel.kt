/*
 * Runs a top-up screen: once a prepaid token arrives it loads the credit balance, the quick top-up
 * entries and the rate-plan offers, and exposes the results as LiveData for binding.
 * onPrepaidToken stores the token and starts two requests: the balance callback records the
 * balance and plan and then loads the segment offers, and that callback fills offerList, the offer
 * flags and the five payment-method cards. Choosing an offer redeems it; on success two cache keys
 * are cleared, the balance is reloaded and a single-offer segment load rebuilds the cards around
 * that offer. Each network call is skipped while no token is held, and setNavigators must run
 * before the token arrives because the request callbacks read topUpNavigator.
 */
package app.topup

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ConfigurableViewModel
import app.callback2.ContextTokenPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.callback2.CacheClearer
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.binding.adapters.colorText
import app.binding.adapters.launchMicroserviceTokenData
import app.binding.adapters.launchMicroserviceTokenUnit
import app.creditbalance.CreditBalanceUseCase
import app.analytics.InsiderTracker
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.QuickTopUpResponseData
import my.com.selmezo.hotlink.model.ScmsPromotionRedeemRequest
import my.com.selmezo.hotlink.model.SegmentOfOne
import my.com.selmezo.hotlink.model.SelfServeUrlResponse
import my.com.selmezo.hotlink.model.TopUpEligibleMethod
import my.com.selmezo.hotlink.network.ApiViolation
import app.home.PaymentMethodUseCase
import paymentdetails.BankDetailsFormatter
import paymentdetails.EWalletDetailsFormatter
import paymentdetails.OtherMethodFormatter
import paymentdetails.PaymentDetails
import paymentdetails.PaymentDetailsFormatter
import paymentdetails.PrepaidCardDetailsFormatter
import paymentdetails.TicketFormatter
import topup.method.OnTopUpMethodSelectedListener
import app.preferences.PreferenceStore
import quicktopup.FetchQuickTopUpTokenUseCase
import quicktopup.QuickTopUpListener
import app.resources2.ResourceIdsPrimary2
import topup.TopUpRedeemUseCase
import topupoffer.OnTopUpOfferSelectedListener
import app.support.usecase.SupportDetailUseCase

/**
 * Also serves as the listener for method, offer and quick top-up selection; each of those arrives
 * as a position index into a list this class holds.
 */
class TopUpViewModel(
    context: Application,
    dataManager: ApiFacade,
    private val analyticsManager: AnalyticsTracker
) : ConfigurableViewModel(context, dataManager),
    OnTopUpMethodSelectedListener,
    OnTopUpOfferSelectedListener,
    QuickTopUpListener {
    /**
     * Stays null until onPrepaidToken; every loader and redeem call checks it first and does
     * nothing while it is null.
     */
    private var microserviceToken: MicroserviceToken? = null
    val topUpTitle = MutableLiveData<SpannableString>()
    val topUpSubtitle = MutableLiveData<SpannableString>()
    val topUpHint = MutableLiveData<SpannableString>()
    /**
     * Loading counters start at 0; each is handed to the presenter of one request kind (balance,
     * quick top-up list, segment offers, redeem).
     */
    val balanceLoading = MutableLiveData(0)
    val offersLoading = MutableLiveData(0)
    val segmentLoading = MutableLiveData(0)
    val redeemLoading = MutableLiveData(0)
    /**
     * Read by onPrepaidToken's balance load and by redeemScmsOffer, and written by setRatePlanId,
     * which TopUpOfferCallback calls after a redeem.
     */
    private var ratePlanId = 0
    /**
     * lateinit: reading it before setNavigators throws UninitializedPropertyAccessException, and
     * onPrepaidToken reads it through loadOffers.
     */
    lateinit var topUpNavigator: NewToHotlinkQuickLinkItemNavigator
    lateinit var scmsNavigator: ScmsNavigator

    var cardItems = MutableLiveData<List<Any?>>()
    var selectedPaymentCard = MutableLiveData<PaymentDetails>()

    val hasOffers = MutableLiveData(false)

    var offerList = MutableLiveData<List<SegmentOfOne.TopUpOffer>>()

    val hasMatchingOffer = MutableLiveData(false)
    var offerDescriptionLabel = MutableLiveData<String?>()
    private var methodSelected = MutableLiveData(false)
    private var offerCards: MutableList<Any?> = mutableListOf()

    val topUpOfferPreview = MutableLiveData<List<QuickTopUpResponseData>>()
    /**
     * Replaced by OfferListCallback; onQuickTopUpSelected indexes into this full list, and the
     * five preview rows line up with it because take(5) keeps the order.
     */
    private var quickTopUpItems: MutableList<QuickTopUpResponseData> = mutableListOf()

    var balanceAmount = MutableLiveData<String>()
    /**
     * Read from preferences once at construction, with an empty default, and re-read only by
     * refreshEligibleMethods; filterEligibleMethods parses it again on every call.
     */
    private var eligibleMethodsKey: String =
        PreferenceStore.getString2(context, "SO1TopupOfferEligibleMethod", "")

    var offersAvailable = MutableLiveData<Boolean>()
    /**
     * Passed to the payment formatters as the eWallet icon; it falls back to DEFAULT_EWALLET_ICON
     * when the preference is absent and changes only through refreshEWalletIcon.
     */
    private var eWalletIconUrl: String =
        PreferenceStore.getString2(context, EWALLET_ICON_KEY, DEFAULT_EWALLET_ICON)

    /**
     * The four quick top-up fields and the label are filled together by onQuickTopUpSelected and
     * cleared together by resetQuickTopUpState.
     */
    val quickTopUpAmount = MutableLiveData(0)
    val quickTopUpMethod = MutableLiveData("")
    val quickTopUpMethodDetails = MutableLiveData("")
    val quickTopUpToken = MutableLiveData("")

    val quickTopUpLabel = MutableLiveData("")

    private val paymentMethodLoading = MutableLiveData(0)

    private var quickTopUpSelected = MutableLiveData(false)
    private var selectedMethodLabel: String? = null

    val ratePlanLabel = MutableLiveData("")

    private var eventLabel: String? = null
    val topUpNote = MutableLiveData<SpannableString>()
    override fun getScreenName(): String = SCREEN_NAME


    val iShareLoading = MutableLiveData(0)

    /**
     * The token is stored first because each loader reads the field rather than a parameter; the
     * balance load gets whatever ratePlanId holds now, which is 0 unless setRatePlanId ran
     * earlier.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        this.microserviceToken = token
        loadCreditBalance(this.ratePlanId)
        buildTitleSpans()
        loadOffers()
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        // Not used.
    }

    fun setRatePlanId(ratePlanId: Int) {
        this.ratePlanId = ratePlanId
    }

    fun getRatePlanId(): Int {
        return ratePlanId
    }

    fun setNavigators(topUpNavigator: NewToHotlinkQuickLinkItemNavigator, scmsOfferAccepted: ScmsNavigator) {
        this.topUpNavigator = topUpNavigator
        this.scmsNavigator = scmsOfferAccepted
    }

    /**
     * Returns topUpNavigator, so it throws the same way that field does if setNavigators has not
     * run.
     */
    override val navigator: NewToHotlinkQuickLinkItemNavigator
        get() = topUpNavigator

    /**
     * The argument only seeds BalanceCallback's own rate plan id, which the response then replaces
     * with the account's plan before the segment offers are loaded.
     */
    private fun loadCreditBalance(tokenId: Int) {
        val local = microserviceToken
        if (local != null) {
            launchMicroserviceTokenData(
                this,
                this.application,
                CreditBalanceUseCase(dataManager, local),
                BalanceCallback(tokenId, local)
            )
        }
    }

    /**
     * Makes the same balance request as loadCreditBalance, but TopUpOfferCallback continues with a
     * single-offer segment load instead of the full offer list.
     */
    private fun loadOffersAfterRedeem(ratePlanId: Int, offer: SegmentOfOne.TopUpOffer) {
        val local = microserviceToken
        if (local != null) {
            launchMicroserviceTokenData(
                this,
                this.application,
                CreditBalanceUseCase(dataManager, local),
                TopUpOfferCallback(ratePlanId, offer, local)
            )
        }
    }

    /**
     * Quick top-up entries go to OfferListCallback, which checks for an automatic iShare launch
     * after either success or error.
     */
    private fun loadOffers() {
        val local = microserviceToken
        if (local != null) {
            launchMicroserviceTokenData(
                this, this.application,
                FetchQuickTopUpTokenUseCase(dataManager, local),
                OfferListCallback(local, topUpNavigator)
            )
        }
    }

    /**
     * The segment result goes to SegmentCallback, which sets offerList and the offer flags and
     * rebuilds cardItems for all offers.
     */
    fun loadRatePlanOffers(ratePlanId: Int, balance: Int) {
        val tk = microserviceToken
        if (tk != null) {
            launchMicroserviceTokenData(
                this, this.application,
                SupportDetailUseCase(
                    dataManager, ratePlanId, tk, balance, 1
                ),
                SegmentCallback(topUpNavigator, tk)
            )
        }
    }

    /**
     * The request matches loadRatePlanOffers; only the callback differs, narrowing the cards to
     * the given offer after the full processing.
     */
    fun loadOfferForRatePlan(ratePlanId: Int, balance: Int, offer: SegmentOfOne.TopUpOffer) {
        val tk = microserviceToken
        if (tk != null) {
            launchMicroserviceTokenData(
                this, application,
                SupportDetailUseCase(dataManager, ratePlanId, tk, balance, 1),
                SingleOfferSegmentCallback(topUpNavigator, offer, tk)
            )
        }
    }

    /**
     * Asks for the "ishare" self-serve URL; IShareUrlCallback opens the returned URL in a web view
     * and tracks progress in iShareLoading.
     */
    private fun loadIShareUrl(token: MicroserviceToken) {
        launchMicroserviceTokenData(
            this, this.application,
            RequestUrlUseCase(dataManager, token, "ishare"),
            IShareUrlCallback(application, token, iShareLoading)
        )
    }

    /**
     * Eligible methods from every offer are appended to one list with no deduplication, so a
     * method matching two offers appears twice; when hasOffers is false the formatters receive an
     * empty list.
     */
    private fun populateOfferCards(summary: SegmentOfOne, hasOffers: Boolean) {
        val eligibleMethods = ArrayList<TopUpEligibleMethod>()
        if (hasOffers) {
            summary.topUpOffers?.forEach { offer ->
                filterEligibleMethods(offer, eligibleMethods)
            }
        }

        // offerCards is reused and cleared each time, so cardItems is set to the same list
        // instance after every rebuild. The rows are always added in PaymentDetailsFormatter's
        // order: ticket, prepaid card, eWallet, bank, other.
        offerCards.clear()
        offerCards.add(TicketFormatter(application).forSegment(summary, eligibleMethods))
        offerCards.add(PrepaidCardDetailsFormatter(application).forSegment(summary, eligibleMethods))
        offerCards.add(EWalletDetailsFormatter(application).forSegment(summary, eligibleMethods))
        offerCards.add(BankDetailsFormatter(application).forSegment(summary, eligibleMethods))
        offerCards.add(OtherMethodFormatter(application, eWalletIconUrl).forSegment(summary, eligibleMethods))

        // LiveData.setValue dispatches on every call regardless of equality, so observers are
        // notified even though the list object is unchanged; it must run on the main thread.
        cardItems.value = offerCards
    }

    /**
     * Builds the same five rows, but from one offer's eligible methods through forOffer rather
     * than from the whole segment.
     */
    private fun populateSingleOfferCards(offer: SegmentOfOne.TopUpOffer) {
        val eligibleMethods = ArrayList<TopUpEligibleMethod>()
        filterEligibleMethods(offer, eligibleMethods)

        offerCards.clear()
        offerCards.add(TicketFormatter(application).forOffer(offer, eligibleMethods))
        offerCards.add(PrepaidCardDetailsFormatter(application).forOffer(offer, eligibleMethods))
        offerCards.add(EWalletDetailsFormatter(application).forOffer(offer, eligibleMethods))
        offerCards.add(BankDetailsFormatter(application).forOffer(offer, eligibleMethods))
        offerCards.add(OtherMethodFormatter(application, eWalletIconUrl).forOffer(offer, eligibleMethods))

        cardItems.value = offerCards
    }


    /**
     * Each alternative handler logs two analytics events and then delegates to the navigator; the
     * labels passed to the two trackers differ slightly, for example "Ask A Top Up" versus "Ask
     * Top Up".
     */
    fun onSosTopUpClicked(view: View) {
        trackAlternativeTopUp("SOS Top Up")
        trackSelectAlternatives("SOS Top Up")
        topUpNavigator.onSosTopUpClicked(view)
    }

    fun onAskTopUpClicked(view: View) {
        trackAlternativeTopUp("Ask A Top Up")
        trackSelectAlternatives("Ask Top Up")
        topUpNavigator.onAskTopUpClicked(view)
    }

    fun onPrileTecClicked(view: View) {
        trackAlternativeTopUp("Share A Top Up")
        trackSelectAlternatives("Share Top Up")
        topUpNavigator.onPrileTecClicked(view)
    }

    fun onViewClicked(view: View) {
        topUpNavigator.onViewClicked(view)
    }

    /**
     * Does nothing until a token is held; otherwise it fetches the URL and the callback opens it.
     */
    fun onIShareClicked(view: View) {
        val local = microserviceToken
        if (local != null) {
            loadIShareUrl(local)
        }
    }

    /**
     * Uses the outer ratePlanId as it stands at call time; the Unit launcher is used because the
     * callback's onSuccess takes no data.
     */
    fun redeemScmsOffer(offerRequest: ScmsPromotionRedeemRequest, offer: SegmentOfOne.TopUpOffer) {
        val tk = microserviceToken
        if (tk != null) {
            launchMicroserviceTokenUnit(
                this, application,
                TopUpRedeemUseCase(dataManager, tk, ratePlanId, offerRequest),
                OfferRedeemCallback(tk, offer)
            )
        }
    }

    override fun getCategory(): String = CATEGORY_NAME

    /**
     * Every event sent here carries EVENT_GROUP_VALUE as its sixth argument.
     */
    protected fun trackScreen(screenName: String, category: String, label: String, action: String, eventSource: String) {
        analyticsManager.trackEventWithCategory(
            screenName,
            category,
            label,
            action,
            eventSource,
            EVENT_GROUP_VALUE
        )
    }

    private fun trackAlternativeTopUp(label: String) {
        trackScreen(screenName, "Top Up", label, SELECT_ALTERNATIVE_TOPUP_SCREEN, screenName)
        InsiderTracker.instance.trackTopUpMethod("SOS Top Up", eventLabel)
    }

    private fun trackSelectAlternatives(label: String) {
        AnalyticsEvents.instance.logScreenView(
            "topup_select_alternatives",
            "Top Up", "Top Up Select Alternatives",
            label
        )
        InsiderTracker.instance.trackTopUpMethod("SOS Top Up", eventLabel)
    }

    /**
     * The arguments are reordered for the tracker: category, a fixed second value, label, action,
     * row, and a fixed "Prepaid" group.
     */
    private fun trackHotlinkEvent(category: String, action: String?, label: String?, row: String?) {
        analyticsManager.trackEventWithCategory(
            category, "HotlinkMU", label,
            action, row, "Prepaid"
        )
    }

    /**
     * The position indexes offerList, which SegmentCallback sets; with no list yet it returns
     * without redeeming or tracking.
     */
    override fun onOfferSelected(position: Int) {
        val offers = offerList.value
        val offer = if (offers != null) offers[position] else null
        if (offer == null) return

        // The redeem request is built from the offer's campaign, category and offer codes, and
        // redeeming starts before either tracking call.
        val payload = ScmsPromotionRedeemRequest(offer.campaignCode, offer.categoryCode, offer.offerBoId)
        redeemScmsOffer(payload, offer)
        trackHotlinkEvent(SCREEN_NAME, CLICK_OFFER, offer.offerGaTitle, SCREEN_NAME)

        AnalyticsEvents.instance.logOfferEvent(
            "topup_select_mu_offers",
            "Top Up",
            "Top Up Select MU Offers",
            offer.offerGaTitle,
            "Hotlink Prepaid Top Up",
            offer.offerGaTitle,
            ratePlanLabel.value.toString()
        )
    }


    /**
     * The label prefers card data: a card of type "Credit" ending "1234" gives "Credit 1234";
     * without a card it joins the payment method and its details with a space.
     */
    override fun onQuickTopUpSelected(position: Int) {
        val item = quickTopUpItems[position]
        quickTopUpAmount.value = item.amount
        quickTopUpMethod.value = item.paymentMethod
        quickTopUpMethodDetails.value = item.paymentMethodDetails
        quickTopUpToken.value = item.paymentToken

        val label = if (item.card != null) {
            item.card?.type + " " + item.card?.lastFourDigit
        } else {
            item.paymentMethod + " " + item.paymentMethodDetails
        }
        quickTopUpLabel.value = (label)
        selectedPaymentCard.value = (
                PaymentDetailsFormatter.forMethod(
                    application,
                    item.paymentMethod, eWalletIconUrl
                )
                )
        quickTopUpSelected.value = (true)
        topUpNavigator.setQuickTopUpSelected(true)
        // The formatter is called again with an empty icon URL because only its label is needed
        // for this event.
        AnalyticsEvents.instance.logTopUpEvent(
            "topup_select_quick_method", "Top Up", "Top Up Select Quick Method", "Quick Method",
            PaymentDetailsFormatter.forMethod(application, item.paymentMethod, "").label,
            PriceFormatter.formatAmountSmart(item.amount, true),
            "NA"
        )
    }

    /**
     * Position 0 is the ticket: it shows ticket payment and leaves the quick top-up state and
     * selectedPaymentCard untouched; any other position clears the quick top-up state, sets the
     * card from the index and navigates to payment.
     */
    override fun onMethodSelected(position: Int) {
        methodSelected.value = true
        if (position == 0) {
            topUpNavigator.showTicketPayment()

            // balanceAmount.value.toString() yields the text "null" if no balance has loaded yet.
            AnalyticsEvents.instance.logTopUpEvent(
                "topup_select_method", "Top Up", "Top Up Select Method", "Ticket", balanceAmount.value.toString()
                , "Ticket", "NA"
            )

            selectedMethodLabel = "Top Up Ticket"
        } else {
            resetQuickTopUpState()
            selectedPaymentCard.value = PaymentDetailsFormatter.forIndex(
                application,
                position, eWalletIconUrl
            )
            topUpNavigator.navigateToPayment(false)
        }

        // Both tracking calls run for every position, using the label that forIndex gives that
        // position.
        trackScreen(
            screenName, getCategory(), PaymentDetailsFormatter.forIndex(application, position, eWalletIconUrl).label,
            "Select Payment Method", screenName
        )
        AnalyticsEvents.instance.logScreenView(
            "topup_select_method",
            "Top Up", "Top Up Select Method",
            PaymentDetailsFormatter.forIndex(application, position, eWalletIconUrl).label
        )
    }

    /**
     * Retry reloads only the payment methods, not the balance or the offers.
     */
    fun onRetry() {
        loadPaymentMethods()
    }

    /**
     * The methods go straight to the navigator; an error shows the generic error text instead.
     */
    private fun loadPaymentMethods() {
        val tk = microserviceToken
        if (tk != null) {
            launchMicroserviceTokenData(
                this, application,
                PaymentMethodUseCase(dataManager, tk),
                PaymentMethodCallback(tk, paymentMethodLoading, topUpNavigator)
            )
        }
    }

    /**
     * offerIcon is split on "/" and trimmed, so "Card / eWallet" gives ["Card", "eWallet"]; every
     * parsed method sharing any icon with it, ignoring case, is appended to the caller's list.
     */
    private fun filterEligibleMethods(summary: SegmentOfOne.TopUpOffer, eligibleMethods: ArrayList<TopUpEligibleMethod>) {
        val offerIcons = ArrayList<String>()
        summary.offerIcon?.let {
            for (icon in it.split("/")) {
                offerIcons.add(icon.trim())
            }
        }

        val allEligibleMethods = TopUpEligibleMethodParser(eligibleMethodsKey).parseTopUpEligibleMethods()
        for (method in allEligibleMethods) {
            if (anyIgnoreCaseMatch(method.offerIcons, offerIcons)) {
                eligibleMethods.add(method)
            }
        }
    }

    /**
     * True when any pair of entries is equal ignoring case; false when either list is empty.
     */
    private fun anyIgnoreCaseMatch(list: List<String>, other: List<String>): Boolean {
        return list.any { item1 ->
            other.any { item2 ->
                item2.equals(item1, ignoreCase = true)
            }
        }
    }

    /**
     * Each of the four texts is a red prefix, a space and a plain text; title, subtitle and hint
     * share top_up_suffix, while the note uses its own text.
     */
    private fun buildTitleSpans() {
        val builder = SpannableStringBuilder()
        val prefix = application.getString(ResourceIdsPrimary2.top_up_title_prefix)
        builder.append(colorText(prefix, RED))
        builder.append(" ")
        val token = ResourceIdsPrimary2.top_up_suffix
        builder.append(application.getString(token))
        topUpTitle.value = SpannableString.valueOf(builder)

        val subtitle = SpannableStringBuilder()
        val sPrefix = application.getString(ResourceIdsPrimary2.top_up_subtitle_prefix)
        subtitle.append(colorText(sPrefix, RED))
        subtitle.append(" ").append(application.getString(token))
        topUpSubtitle.value = SpannableString.valueOf(subtitle)

        val hint = SpannableStringBuilder()
        val hPrefix = application.getString(ResourceIdsPrimary2.top_up_hint_prefix)
        hint.append(colorText(hPrefix, RED))
        hint.append(" ").append(application.getString(token))
        topUpHint.value = SpannableString.valueOf(hint)

        val note = SpannableStringBuilder()
        val notePrefix = application.getString(ResourceIdsPrimary2.top_up_note_prefix)
        note.append(colorText(notePrefix, RED))
        note.append(" ").append(application.getString(ResourceIdsPrimary2.top_up_note_text))
        topUpNote.value = (SpannableString.valueOf(note))
    }
    /**
     * Called after the quick top-up load, whether it succeeded or failed; the navigator decides
     * whether iShare opens without a click.
     */
    private fun handleIShareIfEnabled(token: MicroserviceToken) {
        if (topUpNavigator.shouldAutoLaunchIShare()) {
            loadIShareUrl(token)
        }
    }

    /**
     * Restores the same values the fields had at construction.
     */
    private fun resetQuickTopUpState() {
        quickTopUpAmount.value = (0)
        quickTopUpMethod.value = ("")
        quickTopUpMethodDetails.value = ("")
        quickTopUpToken.value = ("")
        quickTopUpLabel.value = ("")
        quickTopUpSelected.value = (false)
    }


    /**
     * Only cards built after this call use the new icon; existing cardItems stay as they are.
     */
    fun refreshEWalletIcon() {
        eWalletIconUrl =
            PreferenceStore.getString2(application, EWALLET_ICON_KEY, DEFAULT_EWALLET_ICON)
    }

    /**
     * Takes effect the next time filterEligibleMethods parses the key.
     */
    fun refreshEligibleMethods() {
        eligibleMethodsKey =
            PreferenceStore.getString2(application, "SO1TopupOfferEligibleMethod", "")
    }

    /**
     * Open so that TopUpOfferCallback can reuse the balance handling; it reports progress through
     * balanceLoading.
     */
    open inner class BalanceCallback(
        private var ratePlanId: Int,
        token: MicroserviceToken
    ) : ContextTokenPresenter(application, token, this@TopUpViewModel, balanceLoading) {
        /**
         * Writes the callback's own ratePlanId, not the outer field, then loads segment offers
         * with the account's plan and balance; the plan label is set after that request starts.
         */
        override fun onCreditBalance(creditBalance: CreditBalance) {
            this.ratePlanId = creditBalance.accountInfo.ratePlanId
            balanceAmount.value = PriceFormatter.format(application, creditBalance)
            loadRatePlanOffers(this.ratePlanId, creditBalance.balance)
            ratePlanLabel.setValue(creditBalance.accountInfo.ratePlanName)
        }
    }

    inner class OfferListCallback(
        token: MicroserviceToken,
        private val navigator: NewToHotlinkQuickLinkItemNavigator
    ) : TokenPresenter<List<QuickTopUpResponseData>>(this@TopUpViewModel, token, offersLoading) {
        fun onFinished() {
            handleIShareIfEnabled(token)
        }

        /**
         * super.onError runs first so the presenter's own error handling happens before the iShare
         * check.
         */
        override fun onError(e: Exception) {
            super.onError(e)
            onFinished()
        }

        /**
         * Only the first five entries are previewed; hasMatchingOffer is only ever set to true
         * here, never back to false.
         */
        override fun onSuccess(data: List<QuickTopUpResponseData>) {
            quickTopUpItems = data as MutableList<QuickTopUpResponseData>
            topUpOfferPreview.setValue(quickTopUpItems.take(5))
            if (quickTopUpItems.isNotEmpty()) {
                hasMatchingOffer.value = true
            }
            onFinished()
        }
    }

    inner class PaymentMethodCallback(
        token: MicroserviceToken,
        loading: MutableLiveData<Int>,
        private val navigator: NewToHotlinkQuickLinkItemNavigator
    ) : TokenPresenter<MaxisPaymentMethodResponse>(this@TopUpViewModel, token, loading) {
        /**
         * Errors become a generic message on the navigator given to this callback.
         */
        override fun onError(e: Exception) {
            navigator.showError(application.getString(ResourceIdsPrimary2.generic_error))
        }

        override fun onSuccess(data: MaxisPaymentMethodResponse) {
            navigator.setPaymentMethods(data)
        }
    }

    inner class TopUpOfferCallback(
        ratePlanId: Int,
        private val topUpOffer: SegmentOfOne.TopUpOffer,
        token: MicroserviceToken
    ) : BalanceCallback(ratePlanId, token) {
        /**
         * This overrides handleCreditBalance rather than onCreditBalance, so the outer rate plan id is
         * updated here. The call then continues with the single-offer segment load instead of the
         * full offer list.
         */
        override fun handleCreditBalance(data: CreditBalance) {
            setRatePlanId(data.accountInfo.ratePlanId)
            balanceAmount.value = PriceFormatter.format(application, data)

            // getRatePlanId returns the value set two lines above.
            loadOfferForRatePlan(getRatePlanId(), data.balance, topUpOffer)
        }
    }

    /**
     * Open so that SingleOfferSegmentCallback can extend it; errors go through getNavigator so
     * subclasses can choose the navigator.
     */
    open inner class SegmentCallback(
        private val navigator: NewToHotlinkQuickLinkItemNavigator,
        token: MicroserviceToken
    ) : TokenPresenter<SegmentOfOne>(this@TopUpViewModel, token, segmentLoading) {
        override fun onError(e: Exception) {
            getNavigator().showError(application.getString(ResourceIdsPrimary2.generic_error))
        }

        open fun getNavigator(): NewToHotlinkQuickLinkItemNavigator {
            return navigator
        }

        /**
         * With null offers the list and flags are left as they were and the cards are built with
         * hasActiveOffers false; hasOffers only needs a non-empty list, while offersAvailable
         * needs an offer with a positive counter.
         */
        override fun onSuccess(data: SegmentOfOne) {
            var hasActiveOffers = false
            val images = data.topUpImages
            val offers = data.topUpOffers

            if (offers != null) {
                offerList.setValue(offers)
                hasActiveOffers = hasOffersWithCounter(offers)
                offersAvailable.setValue(hasActiveOffers)
                if (offers.isNotEmpty()) {
                    hasOffers.setValue(true)
                }
                // Cycle the top-up images across the offers
                if (images != null && images.isNotEmpty()) {
                    // Images repeat in order: three images over five offers give images 0, 1, 2,
                    // 0, 1; this changes the same offer objects that offerList holds.
                    var index = 0
                    for (offer in offers) {
                        offer.backgroundImage = images[index % images.size]
                        index++
                    }
                }
            }
            // hasActiveOffers decides whether eligible methods are computed at all, so offers
            // without a positive counter give cards with no eligible methods.
            populateOfferCards(data, hasActiveOffers)
        }

        /**
         * The first offer with a positive counter sets the description label, its parts joined and
         * the removed-text resource stripped ignoring case; later offers are not examined, and
         * with no match the label keeps its old value.
         */
        private fun hasOffersWithCounter(offers: List<SegmentOfOne.TopUpOffer>): Boolean {
            for (offer in offers) {
                if (offer.counter > 0) {
                    offerDescriptionLabel.setValue(
                        offer.offerDescription
                            ?.joinToString("")
                            ?.replace(
                                application.resources.getString(ResourceIdsPrimary2.offer_description_removed_text),
                                "",
                                true
                            )
                    )
                    return true
                }
            }
            return false
        }

    }

    inner class OfferRedeemCallback(
        override var token: MicroserviceToken,
        private val topUpOffer: SegmentOfOne.TopUpOffer
    ) : TokenActionPresenter(this@TopUpViewModel, token, redeemLoading) {
        /**
         * A violation is shown and tracked as a failed redeem; a plain error shows the generic
         * message and is not tracked.
         */
        override fun onApiViolation(violation: ApiViolation) {
            topUpNavigator.showApiViolation(violation)
            trackHotlinkEvent(POPUP_NAME, FAILED, topUpOffer.offerGaTitle, STATUS_NAME)
        }

        override fun onError(e: Exception) {
            topUpNavigator.showError(application.getString(ResourceIdsPrimary2.generic_error))
        }

        /**
         * Both cache keys are cleared before the reload starts; the reload then chains balance,
         * single-offer segment and card rebuild.
         */
        override fun onSuccess() {
            CacheClearer(application).clear(BANNER_ENDPOINT)
            CacheClearer(application).clear(OFFER_ENDPOINT)
            loadOffersAfterRedeem(getRatePlanId(), topUpOffer)
        }
    }

    inner class SingleOfferSegmentCallback(
        private val navigator: NewToHotlinkQuickLinkItemNavigator,
        private val topUpOffer: SegmentOfOne.TopUpOffer,
        token: MicroserviceToken
    ) : SegmentCallback(navigator, token) {
        /**
         * Returns this class's own navigator field, which holds the same object passed to the
         * parent constructor.
         */
        override fun getNavigator(): NewToHotlinkQuickLinkItemNavigator {
            return navigator
        }

        /**
         * The parent fills offerList and the full cards first, then the cards are replaced with
         * the single offer's, so cardItems is dispatched twice before the offer is marked accepted
         * and success is tracked.
         */
        override fun onSuccess(data: SegmentOfOne) {
            super.onSuccess(data)
            populateSingleOfferCards(topUpOffer)
            scmsNavigator.markOfferAccepted(topUpOffer)
            trackHotlinkEvent(POPUP_NAME, SUCCESSFUL, topUpOffer.offerGaTitle, STATUS_NAME)
        }
    }

    inner class IShareUrlCallback(
        private val context: Context,
        override var token: MicroserviceToken,
        isShareLoading: MutableLiveData<Int>
    ) : TokenPresenter<SelfServeUrlResponse>(this@TopUpViewModel, token, isShareLoading) {
        /**
         * Opens whatever URL the response carries through topUpNavigator, not through the stored
         * context.
         */
        override fun onSuccess(data: SelfServeUrlResponse) {
            topUpNavigator.onOpenWebView(data.url)
        }
    }

    companion object {
        /**
         * Colour used for every red prefix in buildTitleSpans.
         */
        private const val RED: Int = Color.RED

        private const val SCREEN_NAME = "Top Up Popup"

        private const val EVENT_GROUP_VALUE = "Prepaid"
        private const val CATEGORY_NAME = "Top Up Popup"

        private const val SELECT_ALTERNATIVE_TOPUP_SCREEN = "Alternative Top Up"

        private const val CLICK_OFFER = "Click Offer"
        /**
         * Keys given to CacheClearer after a successful redeem.
         */
        private const val BANNER_ENDPOINT = "/v2.0/whatshot/banners#"
        private const val OFFER_ENDPOINT = "/api/v3.0/so1/offer#"
        private const val STATUS_NAME = "HotlinkMU Status Popup"
        private const val SUCCESSFUL = "Successful"
        private const val POPUP_NAME = "HotlinkMU Popup"
        private const val FAILED = "Failed"
        private const val EWALLET_ICON_KEY = "eWalletIcon"
        /**
         * Fallback icon used when the eWalletIcon preference is missing.
         */
        private const val DEFAULT_EWALLET_ICON = "http://cdn.example/c3bdd3b58395c27c6ab5c6ca269559a4"
    }
}
