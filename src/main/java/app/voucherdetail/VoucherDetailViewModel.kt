/*
 * Backs a voucher detail screen: it holds the voucher being shown and publishes its title,
 * description, expiry text, call-to-action text and status flags as LiveData for the layout. A
 * token delivered through onPrepaidToken starts a credit balance request. Its callback records pid
 * and rate plan id, then either claims the voucher with a body or loads the voucher details, which
 * bindVoucherDetails maps onto the LiveData. onUseVoucher chooses between a URL redirect, a usage
 * update, the use flow and a claim. Navigation, messages and errors all go through
 * voucherDetailNavigator, so attachNavigator must run before any token, click or callback arrives.
 */
package app.voucherdetail

import app.analytics.InsiderTracker
import android.app.Application
import android.text.SpannableString
import android.text.util.Linkify
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.callback2.CacheClearer
import app.callback2.ContextTokenPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import app.binding.adapters.bulletLinkifiedLines
import app.binding.adapters.launchBodylessUseCase
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.creditbalance.CreditBalanceUseCase
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.ClaimVoucherBody
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PutVoucherBody
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeRequest
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeResponse
import my.com.selmezo.hotlink.model.UrlModel
import my.com.selmezo.hotlink.model.VoucherDetails
import my.com.selmezo.hotlink.model.VoucherHistory
import my.com.selmezo.hotlink.model.Vouchers
import my.com.selmezo.hotlink.network.ApiViolation
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import alertdialog2.UrlRedirectionUseCase
import app.resources2.R
import app.segment.getSegmentShortName
import app.segment.isVoucherForSegment
import voucher.ClaimVoucherUseCase
import voucher.PutVoucherBodylessUseCase
import voucher.RedeemVoucherUseCase
import voucher.getProductTypeTags

class VoucherDetailViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager),
    AcquisitionNavigator {

    /**
     * Set only by attachNavigator; every override and callback dereferences it, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var voucherDetailNavigator: VoucherDetailNavigator

    /**
     * Assigned only when a details response arrives in VoucherDetailsCallback; until then
     * onUseVoucher finds no CTA and skips the redirect branch.
     */
    var voucherDetails: VoucherDetails? = null

    val imageUrl = MutableLiveData("")
    val title = MutableLiveData("")
    val description = MutableLiveData<CharSequence?>()
    val expiryText = MutableLiveData("")
    val tnc = MutableLiveData<CharSequence?>()

    val ctaText = MutableLiveData("")

    private val code = MutableLiveData("")

    /**
     * Copied from redeemFlag each time claimRatePlan starts; logRewardUse uses it to choose
     * between the purchased-use event and the checkout event.
     */
    private val useAvailable = MutableLiveData(false)

    /**
     * Set by setVoucherArgs or setHistoryState. It selects the use branch in onUseVoucher, the
     * redeem CTA in bindVoucherDetails and the value copied into useAvailable.
     */
    var redeemFlag: Boolean = false
        private set

    /**
     * Shared MutableLiveData handed to the credit balance, details, claim and usage-update
     * presenters as their common third argument.
     */
    val claimCount = MutableLiveData(0)

    var voucher: Vouchers.Voucher? = null

    /**
     * Null until onPostpaidToken or onPrepaidToken runs; while null, URL redirection and
     * putVoucherUsage quietly do nothing.
     */
    private var token: MicroserviceToken? = null

    /**
     * Sent with RedeemVoucherUseCase; it stays empty unless setVoucherArgs or setHistoryState
     * received a non-null promo.
     */
    private var promoCode: String = ""

    val status = MutableLiveData("")

    val note = MutableLiveData("")

    val isHistoryVoucher = MutableLiveData(false)

    /**
     * Starts as the claim label; setVoucherArgs switches it to redeem, and setHistoryState chooses
     * used, expired or redeem.
     */
    val statusLabel = MutableLiveData<String?>(context.getString(R.string.statusLabelClaim))

    val isEVoucher = MutableLiveData(false)

    private val isGoodwill = MutableLiveData(false)

    val historyGroup = MutableLiveData<VoucherHistory.VoucherHistoryGroup?>()

    val isClaimed = MutableLiveData(false)

    val isExpired = MutableLiveData(false)

    val isUsed = MutableLiveData(false)

    /**
     * Defaults to true and is overwritten by each credit balance result. When false, onUseVoucher
     * shows a login prompt instead of redirecting.
     */
    val isRedirectAllowed = MutableLiveData(true)

    /**
     * Passed to UrlRedirectCallback as its second argument, in the slot where the other callbacks
     * receive claimCount.
     */
    val transactionId = MutableLiveData(0)

    /**
     * Filled by CreditBalanceCallback as strings. They stay empty until a balance arrives, and
     * putVoucherUsage sends whatever they hold at that moment.
     */
    var pid: String = ""
    var ratePlanId: String = ""

    fun onStop() {}

    fun onRefresh() {}

    /**
     * Routes the base class's navigation through the same attached navigator as the explicit
     * overrides below.
     */
    override val navigator: AcquisitionNavigator
        get() = voucherDetailNavigator

    override fun isReady(): Boolean = voucherDetailNavigator.isReady()

    override fun showApiViolation(apiViolation: ApiViolation) {
        voucherDetailNavigator.showApiViolation(apiViolation)
    }

    override fun showMessage(message: String) {
        voucherDetailNavigator.showMessage(message)
    }

    override fun showErrorDialog(message: String) = voucherDetailNavigator.showErrorDialog(message)

    override fun showErrorWithCode(code: Int, message: String) = voucherDetailNavigator.showErrorWithCode(code, message)

    override fun openUrl(urlModel: UrlModel) = voucherDetailNavigator.openUrl(urlModel)

    override fun navigateToError(apiViolation: ApiViolation) = voucherDetailNavigator.navigateToError(apiViolation)

    override fun openOnboarding() = voucherDetailNavigator.openOnboarding()

    override fun isBottomBarHidden(): Boolean = voucherDetailNavigator.isBottomBarHidden()

    override fun onIdle() = voucherDetailNavigator.onIdle()

    /**
     * The postpaid path stores the token and logs the history view but requests no credit balance,
     * so pid, ratePlanId and the details stay unloaded from here.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
        logHistoryView()
    }

    fun onViewClick(view: View) {
        voucherDetailNavigator.trackViewClick()
    }

    /**
     * The order matters: the token is stored first, so a later usage update or redirect can find
     * it while the balance request goes on to load the details.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        loadCreditBalance(token)
        logHistoryView()

    }

    /**
     * With a claimBody (from claimVoucher) the balance leads to claimVoucherWithBody; with null
     * (from loadCreditBalance) it leads to claimRatePlan, which fetches details. Both receive the
     * account's rate plan id and pid.
     */
    open inner class CreditBalanceCallback(token: MicroserviceToken, private val claimBody: ClaimVoucherBody?) : ContextTokenPresenter(getApplication2(),token,this@VoucherDetailViewModel, claimCount) {
        override fun onCreditBalance(creditBalance: CreditBalance) {
            isRedirectAllowed.value = creditBalance.isActive()
            pid = creditBalance.accountInfo.pid.toString()
            ratePlanId = creditBalance.accountInfo.ratePlanId.toString()
            if (claimBody != null) {
                claimVoucherWithBody(
                    token,
                    creditBalance.accountInfo.ratePlanId.toString(),
                    creditBalance.accountInfo.pid.toString(),
                    claimBody
                )
            } else {
                claimRatePlan(
                    token,
                    creditBalance.accountInfo.ratePlanId.toString(),
                    creditBalance.accountInfo.pid.toString()
                )
            }
        }
    }

    private fun loadCreditBalance(token: MicroserviceToken) {
        val params = CreditBalanceUseCase(
            dataManager,
            token
        )

        launchMicroserviceTokenWithTiming(getApplication2(),params, CreditBalanceCallback(token, null))
    }

    fun onUseVoucher(view: View) {
        // When this flag is set the redirect branch is skipped, and useVoucher hands the voucher
        // back through returnVoucherResult instead of navigating.
        val isSelectVoucher = MemoryStore.getOrDefault("isSelectVoucher",false) as Boolean
        val urlRedirection = voucherDetails?.voucherCta
        // A redirect needs three things: a CTA with a non-empty URL, no selection in progress and
        // a claimed voucher. If any one fails, control falls through to the goodwill/use/claim
        // choice below.
        if (urlRedirection != null && !urlRedirection.url.isNullOrEmpty()
            && !isSelectVoucher && isClaimed.value == true) {
            if (isRedirectAllowed.value == false) {
                voucherDetailNavigator.showLoginPrompt()
                return
            }

            val launchType = urlRedirection.launchType

            // A deeplink opens directly with no server call; any other launchType goes through
            // UrlRedirectionUseCase.
            if (launchType == "deeplink") {
                voucherDetailNavigator.openDeeplink(urlRedirection)
                return
            }

            // The request carries the CTA URL and state fields plus the token's msisdn and user
            // uuid; the last two arguments are null.
            token?.let {
                val urlRedirectionSelfServeRequest = UrlRedirectionSelfServeRequest(
                    urlRedirection.url, it.msisdn(), it.user.uuid, urlRedirection.isDidRequired,
                    urlRedirection.stateTargetSys, urlRedirection.statePayload, null, null
                )
                launchMicroserviceTokenWithTiming(getApplication2(), UrlRedirectionUseCase(
                    dataManager,
                    it,
                    urlRedirectionSelfServeRequest
                ),UrlRedirectCallback(it,transactionId))
            }

            // Returns even when token is null, so a claimed voucher with a redirect URL never
            // reaches the use or claim branches.
            return
        }

        // The checks run in order: claimed goodwill sends a usage update, redeem without goodwill
        // runs useVoucher, and anything else claims. For example, redeemFlag true, goodwill true
        // and not claimed fails the first two checks and claims.
        if (isClaimed.value == true && isGoodwill.value == true) {
            logVoucherEvent(
                "vouchers_use",
                "Vouchers",
                "Vouchers Use",
                "MI Rewards - Use Now"
            )
            putVoucherUsage()
        } else if (redeemFlag && isGoodwill.value != true) {
            useVoucher()
            logRewardUse("Rewards Use")
        } else {
            claimSelectedVoucher()
            logRewardUse("Rewards Claim")
        }
    }

    /**
     * The result is cast to UrlRedirectionSelfServeResponse, so a result of any other type throws
     * ClassCastException before openUrl is called.
     */
    inner class UrlRedirectCallback(token: MicroserviceToken, ctaLoading: MutableLiveData<Int>) : TokenPresenter<Any?>(this@VoucherDetailViewModel, token, ctaLoading) {
        override fun onSuccess(result: Any?) {
            val it = result as UrlRedirectionSelfServeResponse
            voucherDetailNavigator.openUrl(it)
        }
    }

    /**
     * Does nothing unless voucher, its rule and rule.boId are all non-null. With one boId the
     * datapass tag is checked before so1, and the last argument is false for datapass and true for
     * so1. With any other count (two boIds, or none) either tag opens the voucher plan. With one
     * boId and neither tag, nothing happens.
     */
    fun useVoucher() {
        val isSelectVoucher = MemoryStore.getOrDefault("isSelectVoucher",false) as Boolean

        voucher?.let {
            voucherDetailNavigator.trackVoucherEvent("Vouchers Use", "Vouchers Use", it)
            it.rule?.let { rule ->
                val productTypeTags = getProductTypeTags(rule)
                rule.boId?.let { boIds ->
                    if (it.isEVoucherProductType()) {
                        if (isSelectVoucher) {
                            voucherDetailNavigator.returnVoucherResult(it)
                            // Removing the flag means only one return is made per selection; a
                            // later visit navigates normally.
                            MemoryStore.remove("isSelectVoucher")
                        } else {
                            voucherDetailNavigator.navigateToPurchase(it)
                        }

                    } else if (it.isGoodwill()) {
                        logVoucherEvent(
                            "vouchers_use",
                            "Vouchers",
                            "Vouchers Use",
                            "MI Rewards - Use Now"
                        )
                        putVoucherUsage()
                    } else {
                        if (isSelectVoucher) {
                            voucherDetailNavigator.returnVoucherResult(it)
                            MemoryStore.remove("isSelectVoucher")
                        } else if (boIds.size == 1) {
                            if (productTypeTags.contains("datapass")) {
                                voucherDetailNavigator.navigateToBoidPurchase(boIds.first(), voucher, it.userVoucherTransactionId, false)
                            } else if (productTypeTags.contains("so1")) {
                                voucherDetailNavigator.navigateToBoidPurchase(boIds.first(), voucher, it.userVoucherTransactionId, true)
                            }
                        } else if (productTypeTags.contains("datapass") || productTypeTags.contains("so1")) {
                            voucherDetailNavigator.navigateToVoucherPlan(it, it.userVoucherTransactionId)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null promo keeps any earlier code, and a null note becomes an empty string. When redeem is
     * false the label is left as it was.
     */
    fun setVoucherArgs(promo: String?, redeem: Boolean, note: String?) {
        promo?.let { promoCode = it }
        this.note.value = note ?: ""
        redeemFlag = redeem
        if (redeem) {
            statusLabel.value = getApplication2().getString(R.string.statusLabelRedeem)
        }
    }

    /**
     * Status is updated only when promo is non-null, so a null promo re-evaluates the previous
     * status. USED is checked before EXPIRED, and any other status gets the redeem label.
     */
    fun setHistoryState(promo: String?, status: String?, redeem: Boolean) {
        promo?.let {
            promoCode = it
            this.status.value = status
        }
        isExpired.value = this.status.value == "EXPIRED"
        isUsed.value = this.status.value == "USED"
        isHistoryVoucher.value = true
        redeemFlag = redeem
        statusLabel.value = when {
            isUsed.value == true -> getApplication2().getString(R.string.statusLabelUsed)
            isExpired.value == true -> getApplication2().getString(R.string.statusLabelExpired)
            else -> getApplication2().getString(R.string.statusLabelRedeem)
        }
    }

    /**
     * The CTA and expiry text come from the first matching case, in this priority: eVoucher
     * (detail CTA, voucher use expiry), redeem, history (used-on date or use expiry), otherwise
     * claim (claim expiry). The history case leaves ctaText untouched.
     */
    fun bindVoucherDetails(details: VoucherDetails, redeem: Boolean) {
        isGoodwill.value = details.isGoodwill()

        // Copies fulfillment onto the voucher so later analytics that read voucher?.fulfillment
        // see the value from these details.
        voucher?.let {
            it.fulfillment = details.fulfillment
        }
        title.value = details.title
        // Wraps the description in a SpannableString and adds URL spans for web addresses it
        // contains.
        description.value = details.description.let {
            val s = SpannableString(it)
            Linkify.addLinks(s, Linkify.WEB_URLS)
            s
        }
        imageUrl.value = details.detailImageUrl
        if (isEVoucher.value == true) {
            ctaText.value = details.ctaText
            expiryText.value = DateUtils.formatLocalized(getApplication2(), voucher?.useExpiryDate)
        } else if (redeem) {
            ctaText.value = getApplication2().getString(R.string.ctaRedeem)
            expiryText.value = DateUtils.formatLocalized(getApplication2(), details.useExpiryDate)
        } else if (isHistoryVoucher.value == true) {
            if (isUsed.value == true) {
                // fall back to the use-by date when there is no usable "used on" date
                expiryText.value = historyGroup.value?.usedOn?.let { DateUtils.formatLocalized(getApplication2(), it) }
                    ?: DateUtils.formatLocalized(getApplication2(), historyGroup.value?.useExpiryDate)
            } else {
                expiryText.value = DateUtils.formatLocalized(getApplication2(), historyGroup.value?.useExpiryDate)
            }
        } else {
            // In this branch isHistoryVoucher is already not true, so the event is logged only
            // when isClaimed is exactly false.
            if (isHistoryVoucher.value == false && isClaimed.value == false) {
                AnalyticsEvents.logRewardRedemption(
                    "rewards_view",
                    "Rewards",
                    "Rewards View",
                    "Internet Rewards",
                    details.id.toString(),
                    details.title.orEmpty(),
                    "Internet",
                    "Internet",
                    "Voucher",
                    (details.fulfillment?.value ?: 0).toString(),
                    "Rewards|Internet|Details",
                    rewardGroup = "public"
                )
            }
            ctaText.value = getApplication2().getString(R.string.ctaClaim)
            expiryText.value = DateUtils.formatLocalized(getApplication2(), details.claimExpiryDate)
        }

        // Stays null when the details carry no terms.
        tnc.value = details.tnc?.let { bulletLinkifiedLines(it) }

        code.value = details.code
    }

    /**
     * handleDetails reads the view model's redeemFlag when the result arrives, not the value given
     * to the constructor.
     */
    inner class VoucherDetailsCallback(token: MicroserviceToken, redeemFlag: Boolean) : TokenPresenter<Any?>(this@VoucherDetailViewModel, token, claimCount) {
        override fun onSuccess(result: Any?) {
            handleDetails(result as VoucherDetails)
        }

        fun handleDetails(details: VoucherDetails) {
            voucherDetails = details
            // For a claimed voucher this CTA survives only in the history case; every other
            // bindVoucherDetails case overwrites ctaText.
            if (isClaimed.value == true) {
                ctaText.value = details.ctaText
            }
            InsiderTracker.trackVoucherViewUpdate(
                details.title,
                details.claimStartDate,
                details.claimExpiryDate,
                details.useStartDate,
                details.useExpiryDate
            )

            bindVoucherDetails(details, this@VoucherDetailViewModel.redeemFlag)
        }
    }

    fun attachNavigator(voucherDetailNavigator: VoucherDetailNavigator) {
        this.voucherDetailNavigator = voucherDetailNavigator
    }

    /**
     * A null authHeader means no claim request is made.
     */
    fun claimVoucherWithBody(
        authHeader: MicroserviceToken?,
        ratePlanId: String,
        pid: String,
        claimVoucherBody: ClaimVoucherBody
    ) {
        authHeader?.let {
            val params = ClaimVoucherUseCase(
                dataManager,
                it,
                ratePlanId,
                pid,
                claimVoucherBody)

            launchMicroserviceTokenWithTiming(getApplication2(),params, ClaimTransactionCallback(it, ratePlanId, pid))
        }
    }

    /**
     * Records useAvailable before the request. A null voucher sends a null transaction id, and the
     * response is bound by VoucherDetailsCallback.
     */
    fun claimRatePlan(token: MicroserviceToken, ratePlanId: String, pid: String) {
        useAvailable.value = redeemFlag
        val params = RedeemVoucherUseCase(
            dataManager,
            token,
            pid,
            ratePlanId,
            promoCode,
            "",
            voucher?.userVoucherTransactionId
        )

        launchMicroserviceTokenWithTiming(getApplication2(),params,  VoucherDetailsCallback(token, redeemFlag))
    }

    /**
     * Expects an Int transaction id. It stores the id on the voucher so later usage updates and
     * boid purchases carry it, passes the two voucher paths to CacheClearer, then reports
     * onClaimSuccess.
     */
    inner class ClaimTransactionCallback(token: MicroserviceToken, private val ratePlanId: String, private val pid: String) : TokenPresenter<Any?>(this@VoucherDetailViewModel, token, claimCount) {
        override fun onSuccess(result: Any?) {
            val transactionId = result as Int
            onTransactionIdReceived(transactionId)
        }

        fun onTransactionIdReceived(transactionId: Int) {
            voucherDetails?.let {
                InsiderTracker.trackVoucherClaimUpdate(
                    it.title, it.claimStartDate,
                    it.claimExpiryDate, it.useStartDate, it.useExpiryDate
                )
            }
            voucher?.userVoucherTransactionId = transactionId
            trackVoucherPaths()
            voucherDetailNavigator.onClaimSuccess()
        }

        fun trackVoucherPaths() {
            CacheClearer(getApplication2()).clearCache("/api/v1.0/voucher#")
            CacheClearer(getApplication2()).clearCache("/api/v1.0/voucher/claimed#")
        }
    }

    /**
     * Handles the bodyless usage update: success calls onActionDone, a general error shows the
     * voucher-update message, and an ApiViolation goes to the navigator.
     */
    inner class ErrorCallback(token: MicroserviceToken) : TokenActionPresenter(this@VoucherDetailViewModel, token, claimCount) {
        override fun onSuccess() {
            voucherDetailNavigator.onActionDone()
        }

        override fun onError(e: Exception) {
            voucherDetailNavigator.showMessage(getApplication2().getString(R.string.errorVoucherUpdate))
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            voucherDetailNavigator.showApiViolation(apiViolation)
        }
    }

    /**
     * Reads the token from stored preferences rather than this.token. If decoding throws
     * IllegalArgumentException, which covers kotlinx serialization failures, no claim starts.
     */
    private fun claimVoucher(voucher: Vouchers.Voucher) {
        voucherDetailNavigator.trackVoucherEvent("Vouchers Claim","Vouchers Claim",voucher)
        val tokenJson = PreferenceStore.getString(getApplication2(), "prepaidToken", "")
        val authHeader = try {
            Json.decodeFromString<MicroserviceToken?>(tokenJson)
        } catch (e: IllegalArgumentException) {
            null
        }

        authHeader?.let {
            // Fetches the balance again, so the claim uses the current pid and rate plan id; the
            // non-null body routes the callback into claimVoucherWithBody.
            launchMicroserviceTokenWithTiming(getApplication2(),CreditBalanceUseCase(dataManager, it),
                CreditBalanceCallback(authHeader,ClaimVoucherBody(voucher.userVoucherAssignmentId, voucher.id, voucher.campaignId)))
        }
    }

    private fun claimSelectedVoucher() {
        voucher?.let { claimVoucher(it) }
    }

    /**
     * A null token means no update is sent.
     */
    private fun updateVoucher(token: MicroserviceToken?, ratePlanId: String, pid: String, body: PutVoucherBody) {
        token?.let {
            val voucherUpdateUseCase = PutVoucherBodylessUseCase(
                dataManager,
                it,
                ratePlanId,
                pid,
                body
            )

            launchBodylessUseCase(getApplication2(), voucherUpdateUseCase, ErrorCallback(it))
        }
    }

    /**
     * Uses the token, pid and ratePlanId from the last balance; any voucher field is sent as null
     * when voucher is unset.
     */
    private fun putVoucherUsage() {
        updateVoucher(token, ratePlanId, pid, PutVoucherBody(
            PutVoucherBody.VoucherInfo(voucher?.userVoucherTransactionId, voucher?.id, voucher?.campaignId), null
        ))
    }

    /**
     * Logs only when historyGroup is set. Every history voucher not marked used is labelled
     * Expired.
     */
    private fun logHistoryView() {
        historyGroup.value?.run {
            AnalyticsEvents.logRewardRedemption(
                "past_rewards_view",
                "Past Rewards",
                "Past Rewards View",
                if (isUsed.value == true) "Used" else "Expired",
                this.id.toString(),
                this.title ?: "",
                "Internet",
                "Internet",
                "Voucher",
                (this.fulfillment?.value ?: 0).toString(),
                rewardGroup = if (voucher?.isVoucherForSegment(getApplication2()) == true) getSegmentShortName(getApplication2()) else "public"
            )
        }
    }

    /**
     * With useAvailable true the purchased-use event is logged. Otherwise the checkout event is
     * logged only when isClaimed is exactly false, and nothing is logged in any other case. A null
     * voucher yields the text "null" for id and title.
     */
    private fun logRewardUse(event: String) {
        if (useAvailable.value == true) {
            AnalyticsEvents.logRewardRedemption(
                "rewards_purchased_use",
                "Rewards",
                "Rewards Use",
                if (voucher?.isEVoucherProductType() == true) "eVoucher Discount" else "Internet Discount",
                voucher?.id.toString(),
                voucher?.title.toString(),
                "Internet",
                "Internet",
                "Voucher",
                (voucher?.fulfillment?.value ?: 0).toString(),
                rewardGroup = if (voucher?.isVoucherForSegment(getApplication2()) == true) getSegmentShortName(getApplication2()) else "public"
            )
        } else if (isClaimed.value == false) {
            AnalyticsEvents.logRewardRedemption(
                "rewards_checkout",
                "Rewards",
                event,
                "Internet Rewards",
                voucher?.id.toString(),
                voucher?.title.toString(),
                "Internet",
                "Internet",
                "Voucher",
                (voucher?.fulfillment?.value ?: 0).toString(),
                rewardGroup = if (voucher?.isVoucherForSegment(getApplication2()) == true) getSegmentShortName(getApplication2()) else "public"
            )
        }
    }

    /**
     * Fulfillment value and claim expiry are converted with toString, so missing values arrive as
     * "null" rather than the 0 used by the other events.
     */
    private fun logVoucherEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String) {
        AnalyticsEvents.logVoucherRedemption(
            eventName,
            eventCategory,
            eventAction,
            eventLabel,
            voucher?.id.toString(),
            voucher?.title.toString(),
            voucher?.fulfillment?.value.toString(),
            voucher?.claimExpiryDate.toString()
        )
    }

} // class VoucherDetailViewModel
