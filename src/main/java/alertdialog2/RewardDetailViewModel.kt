/*
 * Backs a reward or voucher detail screen: the caller attaches a navigator and fills state through
 * the setters and apply methods, and a token then arrives through onPostpaidToken or
 * onPrepaidToken, which starts loadDetails. loadDetails takes one of two paths: a deal path
 * (CancelDealUseCase into DealDetailsCallback) or a voucher path (RedeemVoucherUseCase into
 * VoucherDetailsCallback). Each callback writes the result into the LiveData fields that the
 * screen reads through the getters. Because loadDetails reads voucher, isPastRewards, promoFlag
 * and promoCode at the moment the token arrives, values set later do not change that load. Taps on
 * the use button go to onUseClicked, which claims, shows price info, redirects or navigates, and
 * logs analytics events along the way.
 */
package alertdialog2

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.text.util.Linkify
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.InsiderTracker
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.DateUtils
import app.binding.adapters.bulletLinkifiedLines
import app.binding.adapters.launchBodylessUseCase
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.preferences.MemoryStore
import app.resources2.R
import app.segment.SegmentUtils
import app.util.HtmlFormatter
import my.com.selmezo.hotlink.model.ClaimedDeal
import my.com.selmezo.hotlink.model.DealDetails
import my.com.selmezo.hotlink.model.DealVoucherCodeDetails
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PastMIRewardsItems
import my.com.selmezo.hotlink.model.PutVoucherBody
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeRequest
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeResponse
import my.com.selmezo.hotlink.model.VoucherDetails
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.hotlink.network.ApiViolation
import voucher.PutVoucherBodylessUseCase
import voucher.RedeemVoucherUseCase
import voucher.getProductTypeTags
import java.util.Locale

/**
 * Use cases are built from getDataManager(), and the application is taken from getApplication2();
 * both come from BaseViewModel.
 */
class RewardDetailViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    private val imageUrl = MutableLiveData("")
    private val title = MutableLiveData("")
    private val description = MutableLiveData<SpannableString>()
    private val datetime = MutableLiveData("")
    private val ctaText = MutableLiveData(context.getString(R.string.label_reward_cta))
    private val tnc = MutableLiveData<Spannable>()
    private val website = MutableLiveData<SpannableString>()
    private val isRedeemable = MutableLiveData(true)
    /**
     * Holds an Int rather than a Boolean; it is handed to RedirectCallback as its third presenter
     * argument, so only the redirect request uses it.
     */
    private val ctaLoading = MutableLiveData(0)
    private val promoEnabled = MutableLiveData(false)
    /**
     * Passed as the third presenter argument to VoucherDetailsCallback, DealDetailsCallback and
     * ApiErrorCallback.
     */
    private val voucherCount = MutableLiveData(0)
    private val statusLabel = MutableLiveData("")
    private val isPastVisible = MutableLiveData(false)
    /**
     * A plain field, not LiveData; only applyPastRewards sets it, and only to true, so once set it
     * keeps every later loadDetails call on the past-rewards branch.
     */
    private var isPastRewards = false
    private val dealDetails = MutableLiveData<DealDetails>()
    private val promoLabel = MutableLiveData("")
    private val isGiveaway = MutableLiveData(false) // Gift voucher and digital marketplace voucher
    private val isDigital = MutableLiveData(false)
    private val isUsed = MutableLiveData(false)
    private val isExpired = MutableLiveData(false)
    private val ctaLabel = MutableLiveData("")

    /**
     * Starts as the generic reward label; applyPastRewards may swap it for a used or expired
     * label, and applyPromo resets it when a promo is shown.
     */
    private val headerLabel = MutableLiveData(context.getString(R.string.label_mi_reward))
    /**
     * loadRewardDetails overwrites this with the deal name when dealVoucherCodeDetails has one.
     */
    private val detailLabel = MutableLiveData(context.getString(R.string.label_details))
    /**
     * Declared without initializers; the init block below assigns both code and price.
     */
    private val code: MutableLiveData<String>
    private val price: MutableLiveData<Int>

    /**
     * Set by attachNavigator; requireNavigator reads it, so any method that navigates needs
     * attachNavigator to have run first.
     */
    override lateinit var navigator: RewardsDetailsVoucherListener
    private var voucher: Vouchers.Voucher? = null
    private var voucherDetails: VoucherDetails? = null
    private var dealVoucherCodeDetails: DealVoucherCodeDetails? = null
    private var pastRewardsItems: PastMIRewardsItems? = null
    private var claimedDeal: ClaimedDeal? = null

    private var transactionId: Long? = null

    /**
     * Copied into promoEnabled only when a load starts, so setting it after loadDetails has run
     * does not show until the next token arrives.
     */
    private var promoFlag = false
    /**
     * Sent to both detail use cases; applyPromo's reference code and applyPastRewards' name both
     * write it, and whichever call runs last wins.
     */
    private var promoCode = ""
    /**
     * Stays null until the first token callback; while it is null, claimVoucher sends nothing and
     * the redirect branch of handleVoucherAction does nothing.
     */
    private var token: MicroserviceToken? = null
    /**
     * Filled by bindVoucherDetails; the discounted-data-pass case of handleVoucherUse shows price
     * info only when both this and the title are non-null.
     */
    private var fulfillmentValue: String? = null
    private var isPurchased = false

    init {
        code = MutableLiveData("")
        price = MutableLiveData(0)
    }

    /**
     * The last four arguments come from the current voucher; when voucher is null, Kotlin's
     * nullable toString sends the text "null" for each of them.
     */
    private fun sendVoucherEvent(action: String, category: String, label: String, description: String) {
        AnalyticsEvents.logVoucherRedemption(
            action,
            category,
            label,
            description,
            voucher?.id.toString(),
            voucher?.title.toString(),
            voucher?.fulfillment?.value.toString(),
            voucher?.claimExpiryDate.toString()
        )
    }

    /**
     * Item fields come from dealVoucherCodeDetails; category texts, screenName, "" and "0" are
     * fixed, and only type varies between callers.
     */
    private fun sendDealEvent(action: String, category: String, label: String, description: String, type: String?) {
        AnalyticsEvents.logRewardEvent(
            action,
            category,
            label,
            description,
            dealVoucherCodeDetails?.transactionid.toString(),
            dealVoucherCodeDetails?.name.toString(),
            dealVoucherCodeDetails?.about.toString(),
            "Deals",
            "Rewards",
            screenName,
            "",
            "0",
            type
        )
    }

    private fun trackPage(name: String) {
        AnalyticsEvents.logScreenView(name)
    }

    /**
     * Pushes the current promoFlag to the UI before launching, then requests the deal with the
     * boid and promoCode; DealDetailsCallback binds the result.
     */
    private fun loadRewardDetails(token: MicroserviceToken, id: String) {
        promoEnabled.setValue(promoFlag)
        dealVoucherCodeDetails?.name?.let { detailLabel.setValue(it) }

        launchMicroserviceTokenWithTiming(this, getApplication2(), CancelDealUseCase(getDataManager(), token, id, promoCode), DealDetailsCallback(token))
    }

    /**
     * The deal path is taken only when no voucher was set and the screen is not past rewards;
     * every other combination goes to the voucher path. For example, past rewards with no voucher
     * goes to loadVoucherDetails with isPastVisible true.
     */
    private fun loadDetails(token: MicroserviceToken) {
        val id = requireNavigator().getBoid().toString()
        if (voucher == null && !isPastRewards) {
            trackPage(" MI Rewards| Rewards Details")
            isPastVisible.setValue(false)
            loadRewardDetails(token, id)
        } else {
            isPastVisible.setValue(isPastRewards)
            trackPage(" MI Rewards| Voucher Details")
            loadVoucherDetails(token, requireNavigator().getRatePlanId(), id)
        }
        // Link-based past rewards (pastRewardsItems present) report their own id and about text
        // with fixed "Hotlink" and "Internet"; otherwise the deal's fields are used. A deal price
        // of 500 yields "eVoucher" and "500", while a missing deal yields "Voucher" and "0".
        if (isPastRewards) {
            val isLinkBased = pastRewardsItems != null
            AnalyticsEvents.logRewardRedemption(
                "past_rewards_view",
                "Past Rewards",
                "Past Rewards View",
                if (isUsed.getValue() == true) "Used" else "Expired",
                if (isLinkBased) pastRewardsItems?.id.toString() else dealVoucherCodeDetails?.id.toString(),
                if (isLinkBased) pastRewardsItems?.about.toString() else dealVoucherCodeDetails?.about.toString(),
                if (isLinkBased) "Hotlink" else dealVoucherCodeDetails?.name.toString(),
                if (isLinkBased) "Internet" else "Deals",
                if (dealVoucherCodeDetails != null && dealVoucherCodeDetails!!.price > 0) "eVoucher" else "Voucher",
                (dealVoucherCodeDetails?.price ?: 0).toString(),
                null,
                "public"
            )
        }
    }

    /**
     * showId is the navigator's rate plan id and selectedId is the boid; the voucher's
     * userVoucherTransactionId is null when no voucher was set.
     */
    private fun loadVoucherDetails(token: MicroserviceToken, showId: String, selectedId: String) {
        promoEnabled.setValue(promoFlag)
        launchMicroserviceTokenWithTiming(this, getApplication2(), RedeemVoucherUseCase(getDataManager(), token, selectedId, showId, promoCode, "", voucher?.userVoucherTransactionId), VoucherDetailsCallback(token))
    }

    /**
     * For past rewards, a USED status produces the label "MI Rewards - USED". For current rewards,
     * the view event is skipped once purchased. The last argument to onVoucherCodeShown is true
     * only when pastRewardsItems has a non-empty name; a null or empty name gives false.
     */
    private fun trackRewardView(msisdn: String) {
        if (isPastRewards) {
            val eventLabel = String.format(Locale.getDefault(), "MI Rewards - %1\$s", statusLabel.getValue())
            sendDealEvent("past_rewards_select", "Past Rewards", "Past Rewards Select", eventLabel, null)
        } else {
            val eventLabel = String.format(Locale.getDefault(), "MI Rewards - %1\$s", dealVoucherCodeDetails?.about)
            if (!isPurchased) {
                sendDealEvent("rewards_view", "Rewards", "Rewards View", eventLabel, null)
            }
        }
        dealVoucherCodeDetails?.let {
            requireNavigator().onVoucherCodeShown(it, msisdn, pastRewardsItems?.name.isNullOrEmpty().not())
        }
    }

    /**
     * Goodwill is checked first, so an item that is both goodwill and a discounted data pass takes
     * the claim path. Only the final case goes on to handleVoucherAction.
     */
    private fun handleVoucherUse(item: VoucherDetails) {
        if (item.isGoodwill()) {
            val eventLabel = String.format(Locale.getDefault(), "MI Rewards - %1\$s", item.title)
            sendVoucherEvent("vouchers_claim", "Vouchers", "Vouchers Claim", eventLabel)
            claimVoucher()
        } else if (item.isDiscountedDataPass()) {
            item.title?.let { title ->
                fulfillmentValue?.let { fulfillmentValue ->
                    requireNavigator().showPriceInfo(title, fulfillmentValue)
                }
            }
        } else {
            if (isPurchased) {
                // The fulfillment argument falls back to "0" when the value is missing. The
                // segment short name is used only when the voucher belongs to the user's segment;
                // otherwise it is "mi".
                AnalyticsEvents.logRewardRedemption(
                    "rewards_purchased_use", "Rewards", "Rewards Use", "My Rewards",
                    voucher?.id.toString(),
                    voucher?.title.toString(),
                    "Internet", "Internet", "Voucher",
                    item.fulfillment?.value ?: 0.toString(),
                    null,
                    if (voucher != null && SegmentUtils.isVoucherForSegment(voucher!!, getApplication2()))
                        SegmentUtils.getSegmentShortName(getApplication2()) else "mi"
                )
            } else {
                val eventLabel = "MI Rewards - Use Now"
                sendVoucherEvent("vouchers_use", "Vouchers", "Vouchers Use", eventLabel)
            }
            handleVoucherAction()
        }
    }

    /**
     * Runs in two stages: an optional CTA redirect taken from voucherDetails, then rule-based
     * navigation taken from voucher. A CTA with a non-empty URL ends the method even when no
     * request is sent.
     */
    private fun handleVoucherAction() {
        // The stored value must be a Boolean or the cast throws; when the key is absent it
        // defaults to false.
        var mfsChange = MemoryStore.getOrDefault("isSelectVoucher", false) as Boolean
        if (voucherDetails != null) {
            val voucherCta = voucherDetails!!.voucherCta
            // The CTA is honoured only for purchased vouchers and only while the select-voucher
            // flag is off.
            if (voucherCta != null && !mfsChange && isPurchased) {
                if (!voucherCta.url.isNullOrEmpty()) {
                    if (isRedeemable.getValue() == false) {
                        requireNavigator().openBottomSheet()
                    } else if (voucherCta.launchType == "deeplink") {
                        requireNavigator().onUrlClicked(voucherCta)
                    } else {
                        // Copies the field into a local so the null check holds while the request
                        // is built; the response is opened by RedirectCallback.
                        val currentToken = token
                        if (currentToken != null) {
                            val payload = UrlRedirectionSelfServeRequest(
                                voucherCta.url,
                                currentToken.msisdn(),
                                currentToken.user.uuid,
                                voucherCta.isDidRequired,
                                voucherCta.stateTargetSys,
                                voucherCta.statePayload,
                                null, null
                            )
                            launchMicroserviceTokenWithTiming(this, getApplication2(), UrlRedirectionUseCase(getDataManager(), currentToken, payload),RedirectCallback(currentToken, ctaLoading))
                        }
                    }
                    // All three CTA outcomes return here, so the rule-based navigation below never
                    // runs for a voucher with a CTA URL.
                    return
                }
            }
        }

        // Needs a voucher with a rule and a non-null boId list; otherwise nothing happens. An
        // "evoucher" tag wins over all other tags.
        voucher?.let {
            val rule = it.rule
            if (rule != null) {
                val productTypeTags: List<String> = getProductTypeTags(rule)
                val boId: List<String>? = rule.boId
                if (boId != null) {
                    if (productTypeTags.contains("evoucher")) {
                        voucher?.let { showVoucher ->
                            if (mfsChange) {
                                // Clearing the flag after opening means the next tap on the same
                                // screen takes claimVoucherAction instead.
                                requireNavigator().openVoucher(showVoucher)
                                MemoryStore.remove("isSelectVoucher")
                            } else requireNavigator().claimVoucherAction(showVoucher)
                        }
                    } else if (boId.size == 1) {
                        if (productTypeTags.contains("datapass")) {
                            requireNavigator().navigateToVoucherDetails(boId.first(), voucher, voucher?.userVoucherTransactionId, false)
                        } else if (productTypeTags.contains("so1")) {
                            requireNavigator().navigateToVoucherDetails(boId.first(), voucher, voucher?.userVoucherTransactionId, true)
                        }
                    } else if (productTypeTags.contains("datapass") || productTypeTags.contains("so1")) {
                        voucher?.let { requireNavigator().onVoucherSelected(it) }
                    }
                }
            }
        }
    }

    /**
     * With a null token the claim is dropped without any message. ApiErrorCallback maps success,
     * failure and API violations to navigator dialogs.
     */
    private fun submitVoucherClaim(token: MicroserviceToken?, keyId: String, msisdn: String, body: PutVoucherBody) {
        if (token != null) {
            launchBodylessUseCase(this, getApplication2(), PutVoucherBodylessUseCase(getDataManager(), token, keyId, msisdn, body), ApiErrorCallback(token))
        }
    }

    fun onApiViolation(apiViolation: ApiViolation) {
        requireNavigator().showApiViolation(apiViolation)
    }

    fun setClaimedDeal(claimedDeal: ClaimedDeal?) {
        this.claimedDeal = claimedDeal
    }

    fun setVoucher(voucher: Vouchers.Voucher?) {
        this.voucher = voucher
    }

    fun setVoucherDetails(voucherDetails: VoucherDetails?) {
        this.voucherDetails = voucherDetails
    }

    fun onError(message: String) {
        requireNavigator().showErrorDialog(message)
    }

    fun setPastRewardsItems(pastRewardsItems: PastMIRewardsItems?) {
        this.pastRewardsItems = pastRewardsItems
    }

    fun onStart() {
    }

    /**
     * The token is stored before loading so later claims and redirects can reuse it. Each delivery
     * starts a fresh load and sets the postpaid CTA label.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
        loadDetails(token)
        ctaLabel.setValue(getApplication2().getString(R.string.Label_Upgrade_Reward))
    }

    /**
     * Same as the postpaid path, but sets the top-up CTA label.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        loadDetails(token)
        ctaLabel.setValue(getApplication2().getString(R.string.Label_Topup_Reward))
    }

    fun trackGotIt() {
        val eventLabel = String.format(Locale.getDefault(), "MI Rewards - %1\$s", voucher?.title)
        sendVoucherEvent("vouchers_done", "Vouchers", "vouchers Got It", eventLabel)
    }

    /**
     * keyId is the rate plan id and msisdn is the boid as text; the purchase event is logged only
     * for discounted data passes. The body's ids are null when no voucher was set.
     */
    fun claimVoucher() {
        val useId = requireNavigator().getRatePlanId()
        val msisdn = requireNavigator().getBoid().toString()
        if (voucherDetails != null && voucherDetails!!.isDiscountedDataPass()) {
            val eventLabel = String.format(Locale.getDefault(), "MI Rewards - %1\$s", voucher?.title)
            sendVoucherEvent("vouchers_purchase", "Vouchers", "Vouchers Purchase", eventLabel)
        }
        submitVoucherClaim(token, useId, msisdn, PutVoucherBody(PutVoucherBody.VoucherInfo(voucher?.userVoucherTransactionId, voucher?.id, voucher?.campaignId), null))
    }

    fun onActionClick(view: View) {
        requireNavigator().goBack()
    }

    /**
     * These getters return the MutableLiveData itself, so the screen's bindings observe the same
     * instance that the callbacks write to.
     */
    fun getHeaderLabel(): MutableLiveData<String> {
        return headerLabel
    }

    fun getCtaLoading(): MutableLiveData<Int> {
        return ctaLoading
    }

    fun getDealDetails(): MutableLiveData<DealDetails> {
        return dealDetails
    }

    fun getPrice(): MutableLiveData<Int> {
        return price
    }

    fun getDetailLabel(): MutableLiveData<String> {
        return detailLabel
    }

    fun onRefresh() {
    }

    fun getVoucherCount(): MutableLiveData<Int> {
        return voucherCount
    }

    /**
     * This throws if attachNavigator has not been called yet, because navigator is
     * lateinit.
     */
    fun requireNavigator(): RewardsDetailsVoucherListener {
        return navigator
    }

    fun getClaimedDeal(): ClaimedDeal? {
        return claimedDeal
    }

    fun getCtaText(): MutableLiveData<String> {
        return ctaText
    }

    fun getDescription(): MutableLiveData<SpannableString> {
        return description
    }

    fun getDatetime(): MutableLiveData<String> {
        return datetime
    }

    fun getImageUrl(): MutableLiveData<String> {
        return imageUrl
    }

    fun getTitle(): MutableLiveData<String> {
        return title
    }

    fun getTnc(): MutableLiveData<Spannable> {
        return tnc
    }

    fun getWebsite(): MutableLiveData<SpannableString> {
        return website
    }

    fun getPastRewardsItems(): PastMIRewardsItems? {
        return pastRewardsItems
    }

    fun getPromoLabel(): MutableLiveData<String> {
        return promoLabel
    }

    fun getStatusLabel(): MutableLiveData<String> {
        return statusLabel
    }

    fun getRedeemable(): MutableLiveData<Boolean> {
        return isRedeemable
    }

    fun getExpired(): MutableLiveData<Boolean> {
        return isExpired
    }

    fun getGiveaway(): MutableLiveData<Boolean> {
        return isGiveaway
    }

    fun getDigital(): MutableLiveData<Boolean> {
        return isDigital
    }

    fun getUsed(): MutableLiveData<Boolean> {
        return isUsed
    }

    fun getPastVisible(): MutableLiveData<Boolean> {
        return isPastVisible
    }

    /**
     * let returns Unit, so trackRewardView runs only when voucherDetails is null, as on the deal
     * path before any voucher details have loaded.
     */
    fun onUseClicked(view: View) {
        voucherDetails?.let (::handleVoucherUse) ?: trackRewardView(requireNavigator().getBoid().toString())
    }

    fun isBusy(): Boolean {
        return requireNavigator().isBusy()
    }

    /**
     * A null reference code keeps the previous promoCode, and the header is reset only when the
     * promo is shown.
     */
    fun applyPromo(postReferenceCode: String?, showPromo: Boolean, promoLabel: String) {
        postReferenceCode?.let { promoCode = it }
        this.promoLabel.setValue(promoLabel)
        promoFlag = showPromo
        if (promoFlag) {
            headerLabel.setValue(getApplication2().getString(R.string.label_mi_reward))
        }
    }

    /**
     * The name becomes promoCode, and the status is stored, only when name is non-null. Which
     * event is logged depends on whether setDealDetails already supplied a voucher code.
     */
    fun applyPastRewards(name: String?, status: String?, showPromo: Boolean) {
        name?.let {
            promoCode = it
            statusLabel.setValue(status)
        }
        isPastRewards = true
        val description = String.format(Locale.getDefault(), "MI Rewards - %1\$s", "Past Rewards")
        if (dealVoucherCodeDetails?.voucherCode != null) {
            sendDealEvent("past_rewards_view", "Rewards", "Past Rewards View", description, "public")
        } else {
            AnalyticsEvents.logVoucherRedemption(
                "past_vouchers_view",
                "Vouchers",
                "Past Vouchers View",
                description,
                dealVoucherCodeDetails?.transactionid.toString(),
                dealVoucherCodeDetails?.about.toString(),
                "",
                ""
            )
        }
        // The comparisons are exact and case-sensitive: a status of "used" sets neither flag and
        // leaves the generic header.
        isExpired.setValue(statusLabel.getValue() == "EXPIRED")
        isUsed.setValue(statusLabel.getValue() == "USED")
        promoFlag = showPromo
        // USED is checked before EXPIRED, though both cannot hold at once because each flag needs
        // a different exact status.
        headerLabel.setValue(when {
                isUsed.getValue() == true -> getApplication2().getString(R.string.label_past_reward_used)
                isExpired.getValue() == true -> getApplication2().getString(R.string.label_past_reward_expired)
                else -> getApplication2().getString(R.string.label_mi_reward)
            }
        )
    }

    fun setDealDetails(dealDetails: DealVoucherCodeDetails?) {
        dealVoucherCodeDetails = dealDetails
    }

    fun setTransactionId(transactionId: Long?) {
        this.transactionId = transactionId
    }

    /**
     * Web URLs in the description become clickable spans. A null tnc sets null rather than an
     * empty span.
     */
    fun bindVoucherDetails(voucherDetails: VoucherDetails) {
        title.setValue(voucherDetails.title)
        fulfillmentValue = voucherDetails.fulfillment?.value

        description.setValue(
            SpannableString(voucherDetails.description).also {
                Linkify.addLinks(it, Linkify.WEB_URLS)
            }
        )

        imageUrl.setValue(voucherDetails.detailImageUrl)

        ctaText.setValue(voucherDetails.ctaText)

        // Used or expired items show the past item's datetime unchanged; otherwise the expiry
        // comes from the list voucher's useExpiryDate, not from the loaded details, and is
        // formatted for the locale.
        val expiryTime = if (isUsed.getValue() == true || isExpired.getValue() == true) {
            pastRewardsItems?.datetime
        } else {
            DateUtils.formatLocalized(getApplication2(), voucher?.useExpiryDate)
        }
        datetime.setValue(expiryTime)

        tnc.setValue(voucherDetails.tnc?.let { bulletLinkifiedLines(it) })
        code.setValue(voucherDetails.code)
    }

    /**
     * Enables the CTA redirect in handleVoucherAction, picks the purchased-use event over the
     * plain use event, and suppresses the rewards view event.
     */
    fun setPurchased(isPurchased: Boolean) {
        this.isPurchased = isPurchased
    }
    fun attachNavigator(navigator: RewardsDetailsVoucherListener) {
        this.navigator = navigator
    }

    /**
     * Writes through the outer view model's setters and getters, so its results land in the same
     * LiveData fields the screen observes.
     */
    inner class VoucherDetailsCallback(token: MicroserviceToken) : TokenPresenter<Any?>(this@RewardDetailViewModel, token, voucherCount) {
        /**
         * Storing the details first is what makes onUseClicked send later taps to
         * handleVoucherUse. Gift and digital marketplace items both set the giveaway flag.
         */
        fun handleVoucherDetails(data: VoucherDetails) {
            setVoucherDetails(data)
            getGiveaway().setValue(data.isProductTypesGiveaway || data.isProductTypesDigitalMarketplace)
            InsiderTracker.trackVoucherViewUpdate(
                data.title,
                data.claimStartDate,
                data.claimExpiryDate,
                data.useStartDate,
                data.useExpiryDate
            )
            bindVoucherDetails(data)
        }

        override fun onSuccess(data: Any?) {
            // The result is cast without a check; any type other than VoucherDetails throws here.
            handleVoucherDetails(data as VoucherDetails)
        }

    }

    inner class DealDetailsCallback(token: MicroserviceToken, ) : TokenPresenter<Any?>(this@RewardDetailViewModel, token, voucherCount) {

        /**
         * The datetime is null when neither a past item nor a claimed deal end date is present.
         * The CTA text is replaced with the cancel-deal label, overriding the constructor default.
         */
        fun bindDealDetails(data: DealDetails) {
            getDealDetails().setValue(data)
            getTitle().setValue(data.about)
            getDescription().setValue(
                SpannableString(data.description).also {
                    Linkify.addLinks(it, Linkify.WEB_URLS)
                }
            )
            getPrice().setValue(data.price)
            getImageUrl().setValue(data.imageurl)
            getDatetime().setValue(
                if (getUsed().getValue() == true || getExpired().getValue() == true) {
                    getPastRewardsItems()?.datetime
                } else {
                    getClaimedDeal()?.enddate?.let { DateUtils.formatTimestamp(getApplication2(), it) }
                }
            )
            // tnc and website arrive as HTML and are converted to spans before they are stored.
            getTnc().setValue(SpannableString.valueOf(HtmlFormatter.toSpanned(data.tnc)))
            getWebsite().setValue(SpannableString.valueOf(HtmlFormatter.toSpanned(data.website)))
            getCtaText().setValue(getApplication2().getString(R.string.label_cancel_deal))
        }

        override fun onSuccess(data: Any?) {
            bindDealDetails(data as DealDetails)
        }
    }

    /**
     * Passes ctaLoading where the other callbacks pass voucherCount.
     */
    inner class RedirectCallback(token: MicroserviceToken, ctaLoading: MutableLiveData<Int>) : TokenPresenter<Any?>(this@RewardDetailViewModel, token,
        ctaLoading
    ) {

        fun handleRedirect(data: UrlRedirectionSelfServeResponse) {
            requireNavigator().onUrlClicked(data)
        }

        override fun onSuccess(data: Any?) {
            handleRedirect(data as UrlRedirectionSelfServeResponse)
        }

    }

    /**
     * Handles the outcome of the voucher claim sent by submitVoucherClaim.
     */
    inner class ApiErrorCallback(token: MicroserviceToken) : TokenActionPresenter(this@RewardDetailViewModel, token, voucherCount) {
        override fun onSuccess() {
            requireNavigator().showGoodwillNotice()
        }

        override fun onError(e: Exception) {
            // Every failure shows the same redeem-voucher message, whatever the exception.
            this@RewardDetailViewModel.onError(getApplication2().getString(R.string.ERR_MSG_REDEEM_VOUCHER))
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            this@RewardDetailViewModel.onApiViolation(apiViolation)
        }

    }
}
