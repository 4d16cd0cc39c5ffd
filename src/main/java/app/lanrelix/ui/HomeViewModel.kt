/*
 * Backs a home screen: it holds LiveData flags and plan details for the layout to bind to, and
 * turns click handlers and deep-link routes into navigator calls or network requests. Each request
 * takes the prepaid token first and falls back to the postpaid one. It starts a use case through
 * launchMicroserviceTokenWithTiming or launchBodylessGatewayWithErrors, and an inner callback
 * class then writes the result into LiveData fields or passes a URL to the navigator. The base
 * class delivers a token through onPrepaidToken or onPostpaidToken, which sets postpaidMode and
 * reads per-mode feature flags stored as JSON in PreferenceStore. Several later actions branch on
 * postpaidMode, so they rely on that callback having run. Tutorial visibility combines those flags
 * with the stored login time through MediatorLiveData, and cached eSIM info lives both in simInfo
 * and in storage.
 */
package app.lanrelix.ui

import android.app.Application
import android.net.Uri
import android.provider.Settings
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.analytics.PageRoute
import app.callback2.ContextTokenPresenter
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.callback2.ViewModelPresenter
import app.base.ConfigurableViewModel
import app.creditbalance.CreditBalanceUseCase
import app.esim.tac.SimInfoUseCase
import app.home.DeviceIdRedirectUseCase
import app.home.FetchGuestUseCase
import app.home.FetchSessionUseCase
import app.home.FetchTokenUseCase
import app.home.FiveGFulfillmentUseCase
import app.home.PaymentMethodUseCase
import app.home.PostpaidAccountDetailUseCase
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.preferences.getScriptCategory
import app.segment.SegmentUtils
import alertdialog2.UrlRedirectionUseCase
import analytics.AnalyticsTracker
import app.topup.RequestUrlUseCase
import esim.progress.ESimUpdateUseCase
import lorvizo.DataManagerTokenUseCase
import lifestyle.UrlRedirectRequest
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.AppVersionHelper
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import app.binding.adapters.isPlayServicesAvailable
import app.binding.adapters.launchBodylessGatewayWithErrors
import app.binding.adapters.launchMicroserviceTokenWithTiming
import esim.getOrCreateDeviceId
import esim.removeSimInfo
import esim.getSimInfo
import esim.saveSimInfoList
import esim.getESimConfiguration
import java.util.Date

import kotlinx.serialization.json.Json

import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.EInvoiceEnabledResponse
import my.com.selmezo.hotlink.model.ESimReplacementEnabled
import my.com.selmezo.hotlink.model.ESimUpdateRequest
import my.com.selmezo.hotlink.model.ESimUpdateResponse
import my.com.selmezo.hotlink.model.EligiblePlan5G
import my.com.selmezo.hotlink.model.FiveGFulfillmentResponse
import my.com.selmezo.hotlink.model.LifestyleServiceEnabled
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.MyDigitalIdEnabledResponse
import my.com.selmezo.hotlink.model.NjjTutorialEnabled
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.ReportIssueCasesUrlResponse
import my.com.selmezo.hotlink.model.ReportIssueEnabled
import my.com.selmezo.hotlink.model.SelfServeUrlResponse
import my.com.selmezo.hotlink.model.SimInfo
import my.com.selmezo.hotlink.model.getSimInfoRequestList
import my.com.selmezo.hotlink.model.UrlRedirectionResponse
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeRequest
import my.com.selmezo.hotlink.model.UrlRedirectionSelfServeResponse
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * None of the public on*Click handlers reads the View it receives. The parameter only fits the
 * data-binding click signature.
 */
class HomeViewModel(context: Application, dataManager: ApiFacade, private val analyticsManager: AnalyticsTracker) :
    ConfigurableViewModel(context, dataManager) {

    /**
     * Must be assigned before any click, route or callback reaches it. Every navigator call would
     * otherwise throw UninitializedPropertyAccessException.
     */
    override lateinit var navigator: HomeNavigator
    /**
     * Set only by CreditBalanceCallback, which answers the prepaid path. Outside postpaid mode it
     * is the account id for e-invoice and lifestyle requests. While it is still null, loadEInvoice
     * sends nothing and onLifestyleClick sends 0.
     */
    var pid: Long? = null
    val prepaidEInvoiceEnabled = MutableLiveData(false)
    /**
     * Stays null until a token callback runs. Every check compares it with true, so null takes the
     * prepaid branch, as in trackHomeView and trackPaymentClick, and blocks the postpaid-only
     * actions.
     */
    var postpaidMode = MutableLiveData<Boolean>()
        private set
    val loading = MutableLiveData(0)
    /**
     * Written by two callbacks: CreditBalanceCallback stores the numeric plan id as text, and
     * PostpaidDetailCallback stores the billing offer id, or an empty string when it is absent. It
     * is matched against the 5G eligible list and, in postpaid mode, parsed as the account id.
     */
    var ratePlanId: String = ""
    /**
     * Shows the no-plan resource text until a credit balance or postpaid detail response supplies
     * a plan name.
     */
    val ratePlanName = MutableLiveData<String?>(context.getString(R.string.lanrelix_account_balance_bill_no_plan))
    val eligible5g = MutableLiveData<Boolean>()
    val fiveGEnabled = MutableLiveData<Boolean>()
    val friendzEnabled = MutableLiveData<Boolean>()
    val activ10Enabled = MutableLiveData<Boolean>()
    val dataLoaded = MutableLiveData<Boolean>()
    val lifestyleEnabled = MutableLiveData<Boolean>()
    val eSimReplacementEnabled = MutableLiveData<Boolean>()
    val myDigitalIdEnabled = MutableLiveData<Boolean>()
    val myDigitalIdTitle = MutableLiveData<String?>(context.getString(R.string.my_ditial_id_title))
    /**
     * Decoded once when the instance is built, so later changes to the stored value are not seen
     * here. Text that does not decode raises an IllegalArgumentException, which is caught and
     * gives null. Both token callbacks then set serviceTypeEnabled to false.
     */
    private val reportIssueEnabled: ReportIssueEnabled? =
        PreferenceStore.getString(context, "reportIssueEnabled", "").run {
            try {
                Json.decodeFromString<ReportIssueEnabled?>(this)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    val serviceTypeEnabled = MutableLiveData(false)
    val accountLoaded = MutableLiveData<Boolean>()
    val gsmAvailable = MutableLiveData<Boolean>()
    private val prepaidTutorial = MutableLiveData<Boolean>()
    private val postpaidTutorial = MutableLiveData<Boolean>()
    private val loginDate = MutableLiveData<Date?>()
    val simInfo = MutableLiveData<SimInfo?>()
    /**
     * Recomputed each time loginDate is assigned, which refreshLoginDate does. A mapped LiveData
     * only updates while something observes it, and here that observer is the postpaidActions
     * mediator.
     */
    private val tutorialVisible: LiveData<Boolean> = loginDate.map { isTutorialReentryDue(it) }
    /**
     * Re-evaluated whenever either tutorial flag or tutorialVisible changes. The result is true
     * only when a tutorial flag is on, the app counts as a fresh install, and the re-entry window
     * is still open.
     */
    val postpaidActions = MediatorLiveData<Boolean>().apply {
        addSource(prepaidTutorial) {
            value = isPostpaidActionsVisible()
        }
        addSource(postpaidTutorial) {
            value = isPostpaidActionsVisible()
        }
        addSource(tutorialVisible) {
            value = isPostpaidActionsVisible()
        }
    }
    /**
     * Listens only to the two tutorial flags. It turns true as soon as either mode's tutorial is
     * active, with no login-date or install check.
     */
    val prepaidActions = MediatorLiveData<Boolean>().apply {
        addSource(prepaidTutorial) {
            value = isPrepaidActionsVisible()
        }
        addSource(postpaidTutorial) {
            value = isPrepaidActionsVisible()
        }
    }
    val upgradeEnabled = MutableLiveData(false)
    /**
     * Read from the cached segment once at construction. The same text later serves as the
     * analytics label in onCreditSegmentClick.
     */
    val creditSegmentTitle: String =
        SegmentUtils.getCachedSegment(context)?.title02 ?: ""
    /**
     * The youth check runs once, so a segment change after construction does not change the title
     * drawable.
     */
    val titleResId: Int = when {
        SegmentUtils.isYouthSegment(context) -> R.drawable.lanrelix_home_title_youth
        else -> R.drawable.lanrelix_home_title
    }

    /**
     * Shared by the network-checker click and the two deep-link routes. When Play Services is
     * unavailable, an alert dialog opens in place of the checker.
     */
    private fun openNetworkChecker() {
        if (isPlayServicesAvailable(application2)) {
            navigator.openNetworkChecker()
        } else {
            navigator.openAlertDialog()
        }
    }

    /**
     * Builds a self-serve redirect for the "mydigitalid" service from the token's msisdn, user
     * uuid and the number of the first account in the token. All other request fields stay null.
     * SelfServeRedirectCallback hands the response to navigator.openMyDigitalId. With no token
     * nothing is sent.
     */
    private fun openMyDigitalId() {
        (getPrepaidToken() ?: getPostpaidToken())?.let { token ->
            UrlRedirectionSelfServeRequest(
                url = null,
                msisdn = token.msisdn(),
                uuid = token.user.uuid,
                isDidRequired = null,
                stateTargetSys = null,
                statePayload = null,
                accountNumber = token.account[0].accountNo,
                serviceName = "mydigitalid"
            ).let { request ->
                launchMicroserviceTokenWithTiming(
                    application2,
                    UrlRedirectionUseCase(dataManager, token, request),
                    SelfServeRedirectCallback(token, loading)
                )
            }
        }
    }

    // True while the login date plus the configured re-entry duration has not passed yet.
    private fun isTutorialReentryDue(loginDate: Date?): Boolean {
        // When the tutorial config is missing or does not decode, the duration falls back to 0
        // days.
        val tutorialReEntryDuration =
            PreferenceStore.getString(application2, "TutorialEnabled", "").run {
                try {
                    Json.decodeFromString<NjjTutorialEnabled?>(this)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }?.reEntryDuration ?: 0

        val today = Date()
        val reEntryDate = loginDate?.let { DateUtils.addDays(it, tutorialReEntryDuration) }
        // The end date counts as part of the window. For example, with a duration of 7 the result
        // stays true from login until login plus 7 days, and becomes false after that. A null
        // login date always gives false.
        return (reEntryDate != null) && (today.before(reEntryDate) || today == reEntryDate)
    }

    /**
     * Works only from locally cached sim info for the token; when nothing is cached, nothing
     * happens. If the cache has no registration response, the download-fail error is shown without
     * a network call. Otherwise the stored entry is sent as a one-item list, and EsimCallback
     * handles the refreshed result.
     */
    private fun loadEsimInfo(token: MicroserviceToken) {
        getSimInfo(
            application2,
            token
        )?.let { simInfo ->
            if (simInfo.eSimRegistrationResponse != null) {
                launchMicroserviceTokenWithTiming(
                    application2,
                    SimInfoUseCase(
                        dataManager, token, 1, getSimInfoRequestList(listOf(simInfo))
                    ), EsimCallback(
                        token,
                        loading
                    )
                )
            } else {
                navigator.onEsimDownloadFailError()
            }
        }
    }

    /**
     * Called only from checkEligible5g, after the plan has matched. FiveGCallback writes the
     * response's flag into fiveGEnabled.
     */
    private fun loadFiveGStatus(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            application2,
            FiveGFulfillmentUseCase(dataManager, token),
            FiveGCallback(token, loading)
        )
    }

    /**
     * With redirect true, destination becomes "e-invoice" and the callback routes to
     * handleSessionUrl; with false, there is no destination and the callback routes to
     * openPaymentMethod.
     */
    private fun loadEInvoice(redirect: Boolean) {
        val destination = if (redirect) "e-invoice" else null
        // In postpaid mode ratePlanId is parsed as a Long. A non-numeric or empty value gives
        // null, as does a prepaid pid that has not loaded yet, and in both cases no session is
        // requested.
        val accountId = if (postpaidMode.value == true) ratePlanId.toLongOrNull() else pid
        val token = getPrepaidToken() ?: getPostpaidToken()
        if (token != null) {
            accountId?.let { pid ->
                launchMicroserviceTokenWithTiming(
                    application2,
                    FetchSessionUseCase(dataManager, pid, token, destination),
                    UrlRedirectResponseCallback(token, loading, redirect)
                )
            }
        }
    }

    /**
     * Despite the method's name, this fetches the credit balance. CreditBalanceCallback then fills
     * the plan, pid and add-on flags and starts the 5G check.
     */
    private fun loadPaymentMethod(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            application2,
            CreditBalanceUseCase(dataManager, token),
            CreditBalanceCallback(token)
        )
    }

    /**
     * Does nothing outside postpaid mode, not even the analytics event. The guest lookup reuses
     * PaymentMethodCallback, so its result goes to navigator.handlePaymentUrl.
     */
    private fun openDigitalSpendLimit() {
        if (postpaidMode.value == true) {
            AnalyticsEvents.trackEvent(
                "lanrelix_menu",
                "LanreLix",
                "Digital Spend Limit",
                "Care Portal"
            )
            val token = getPrepaidToken() ?: getPostpaidToken()
            token?.let { token ->
                launchMicroserviceTokenWithTiming(
                    application2,
                    FetchGuestUseCase(dataManager, token),
                    PaymentMethodCallback(token, loading)
                )
            }
        }
    }

    private fun loadLoginDate(): Date? {
        val loginTimeStamp = PreferenceStore.getLong(application2,
            "appLoginTimeStamp", 0L)
        // A stored timestamp of 0 counts as no login. A null date then keeps tutorialVisible
        // false.
        val loginDate = if (loginTimeStamp != 0L) Date(loginTimeStamp) else null
        return loginDate
    }

    /**
     * Must be called for the login-based tutorial visibility to take effect. loginDate is never
     * set anywhere else, so until then tutorialVisible stays without a value.
     */
    fun refreshLoginDate() {
        loginDate.value = loadLoginDate()
    }

    /**
     * Uses the default clearCookie value of false, so a successful response goes to
     * navigator.openPaymentMethod.
     */
    private fun loadAccountByDeviceId(deviceId: String) {
        val token = getPrepaidToken() ?: getPostpaidToken()
        token?.let { t ->
            launchMicroserviceTokenWithTiming(
                application2,
                DeviceIdRedirectUseCase(dataManager, deviceId, t),
                UrlRedirectResponseCallback(t, loading)
            )
        }
    }

    private fun openPaymentMethod() {
        (getPrepaidToken() ?: getPostpaidToken())?.let { token ->
            launchMicroserviceTokenWithTiming(
                application2,
                PaymentMethodUseCase(dataManager, token),
                PaymentMethodCallback(token, loading)
            )
        }
    }

    private fun openPtp() {
        (getPrepaidToken() ?: getPostpaidToken())?.let { token ->
            launchMicroserviceTokenWithTiming(
                application2,
                RequestUrlUseCase(dataManager, token, "ptp"), SelfServeCallback(token, loading)
            )
        }
    }

    /**
     * Only postpaid mode fetches account details. The check runs at call time, so onPostpaidToken
     * has to set postpaidMode before it calls refreshCreditData.
     */
    private fun openBillingDetails() {
        if (postpaidMode.value == true) {
            (getPrepaidToken() ?: getPostpaidToken())?.let { token ->
                launchMicroserviceTokenWithTiming(
                    application2,
                    PostpaidAccountDetailUseCase(dataManager, token),
                    PostpaidDetailCallback(token, loading)
                )
            }
        }
    }

    private fun refreshCreditData() {
        openBillingDetails()
    }

    private fun openCases() {
        (getPrepaidToken() ?: getPostpaidToken())?.let { token ->
            launchMicroserviceTokenWithTiming(
                application2,
                DataManagerTokenUseCase(dataManager, token),
                ReportIssueCallback(token, loading)
            )
        }
    }

    private fun openValueAddedServices() {
        AnalyticsEvents.trackEvent(
            "lanrelix_menu",
            "LanreLix",
            "Manage Value Added Service",
            "Care Portal"
        )
        // The cookie-clear flag is stored in MemoryStore only when a token exists, so a tap with
        // no token leaves the flag untouched.
        val token = (getPrepaidToken() ?: getPostpaidToken())?.also {
            MemoryStore.put("webViewClearCookie", true)
        }
        token?.let { t ->
            launchMicroserviceTokenWithTiming(
                application2,
                FetchTokenUseCase(dataManager, t),
                UrlRedirectCallback(t, loading)
            )
        }
    }

    /**
     * Reads the current values of all three sources directly rather than the value handed to the
     * mediator. Any source that has not emitted yet counts as false.
     */
    private fun isPostpaidActionsVisible(): Boolean =
        (postpaidTutorial.value == true || prepaidTutorial.value == true) && AppVersionHelper().isFreshInstall(
            application2
        ) && tutorialVisible.value == true

    private fun isPrepaidActionsVisible(): Boolean =
        postpaidTutorial.value == true || prepaidTutorial.value == true

    /**
     * Takes the first registration entry from the in-memory simInfo. With no cached info or no
     * entries, nothing is sent. Null id type or value are sent as empty strings, with the action
     * "CANCELLATION" and the device id from getOrCreateDeviceId.
     */
    fun cancelEsim() {
        val token = getPrepaidToken() ?: getPostpaidToken()
        if (token != null) {
            val info = simInfo.value
            val rsps =
                info?.eSimRegistrationResponse?.eSimRegistration?.firstOrNull()

            if (rsps != null) {
                val jsonType = rsps.idType ?: ""
                val requestId = rsps.idValue ?: ""
                launchBodylessGatewayWithErrors(
                    application2, ESimUpdateUseCase(
                        token,
                        dataManager,
                        "",
                        ESimUpdateRequest(
                            rsps.eSimStatus,
                            rsps.eSimRegId,
                            getOrCreateDeviceId(application2),
                            jsonType,
                            requestId,
                            "CANCELLATION"
                        )
                    ), EsimUpdateCallback()
                )
            }
        }
    }

    /**
     * Only ever sets eligible5g to true, and only when the stored HFA eligible list contains the
     * plan id. A missing config, an undecodable config or an id that is not listed leaves the
     * previous value unchanged and starts no 5G request.
     */
    fun checkEligible5g(token: MicroserviceToken, ratePlanId: String) {
        PreferenceStore.getString(application2, "EligiblePlan5G", "").run {
            try {
                Json.decodeFromString<EligiblePlan5G?>(this)
            } catch (e: IllegalArgumentException) {
                null
            }
        }?.hfa?.eligiblePlans?.let {
            if (it.contains(ratePlanId)) {
                eligible5g.value = true
                loadFiveGStatus(token)
            }
        }
    }

    fun onPlanClick(view: View) {
        navigator.onPlanClick()
    }

    fun onBillingAddressClick(view: View) {
        val token = getPrepaidToken() ?: getPostpaidToken()
        if (token != null) {
            launchMicroserviceTokenWithTiming(
                application2,
                RequestUrlUseCase(dataManager, token, "billingaddress"),
                SelfServeCallback(token, loading)
            )
        }
    }

    /**
     * Stored data is removed only when a token exists, but the in-memory simInfo is cleared to
     * null either way.
     */
    fun clearEsimCache() {
        val token = getPrepaidToken() ?: getPostpaidToken()
        token?.let { t -> removeSimInfo(application2, t) }
        simInfo.value = null
    }

    fun onCasesClick(view: View) {
        AnalyticsEvents.trackEvent(
            "lanrelix_menu",
            "LanreLix",
            "Cases",
            "Support"
        )
        openCases()
    }

    fun onProfileClick(view: View) {
        val token = getPrepaidToken() ?: getPostpaidToken()
        token?.let {
            launchMicroserviceTokenWithTiming(
                application2,
                RequestUrlUseCase(dataManager, it, "profile"),
                SelfServeCallback(it, loading)
            )
        }
    }

    fun onCreditLimitClick(view: View) {
        val token = getPrepaidToken() ?: getPostpaidToken()
        token?.let {
            launchMicroserviceTokenWithTiming(
                application2,
                RequestUrlUseCase(dataManager, it, "creditlimit"),
                SelfServeCallback(it, loading)
            )
        }
    }

    fun onDigitalSpendClick(view: View) {
        openDigitalSpendLimit()
    }

    fun onEInvoiceClick(view: View) {
        loadEInvoice(redirect = false)
    }

    fun onBillClick(view: View) {
        navigator.openStatement()
    }

    fun onUsageClick(view: View) {
        navigator.openStatement()
    }

    fun onEsimClick(view: View) {
        AnalyticsEvents.trackEvent(
            "lanrelix_menu",
            "LanreLix",
            "eSIM management",
            "Account"
        )
        (getPrepaidToken() ?: getPostpaidToken())?.let { token ->
            loadEsimInfo(token)
        }
    }

    fun onUsageHistoryClick(view: View) {
        navigator.openUsageHistory()
    }

    fun onStatementClick(view: View) {
        navigator.onStatementClick()
    }

    fun onRewardsClick(view: View) {
        navigator.onRewardClick()
    }

    fun onDeviceIdClick(view: View) {
        // Reads the platform ANDROID_ID from Settings.Secure and passes it to the device-id
        // redirect lookup.
        val deviceId = Settings.Secure.getString(application2.contentResolver, Settings.Secure.ANDROID_ID)
        loadAccountByDeviceId(deviceId!!)
    }

    fun onEInvoiceSwitchClick(view: View) {
        loadEInvoice(redirect = true)
    }

    fun onTutorialClick(view: View) {
        navigator.openNjjTutorial("hotlinkAppTutorial")
    }

    fun onLifestyleClick(view: View) {
        // Uses the same account-id rule as loadEInvoice, but here a missing id is sent as 0
        // instead of skipping the request.
        val accountId = if (postpaidMode.value == true) ratePlanId.toLongOrNull() else pid
        val t = getPrepaidToken() ?: getPostpaidToken()
        t?.let { token ->
            launchMicroserviceTokenWithTiming(
                application2,
                UrlRedirectRequest(
                    token,
                    dataManager,
                    accountId ?: 0L,
                    "lifestyle_account"
                ), UrlRedirectCallback(
                    token,
                    loading
                )
            )
        }
    }

    fun onMyDigitalIdClick(view: View) {
        openMyDigitalId()
    }

    fun onNetworkCheckerClick(view: View) {
        AnalyticsEvents.trackEvent(
            "lanrelix_menu",
            "LanreLix",
            "Network Checker",
            "Support"
        )
        openNetworkChecker()
    }

    fun onNjjEntryClick(view: View) {
        navigator.openNjjTutorial("njjEntryPoint")
    }

    fun onPtpClick(view: View) {
        openPtp()
    }


    fun onPaymentMethodClick(view: View) {
        openPaymentMethod()
        trackPaymentClick("Payment Method")
    }


    fun onRoamingClick(view: View) {
        navigator.onRoamingClickNavigate()
    }

    fun onCreditSegmentClick(view: View) {
        AnalyticsEvents.trackEvent(
            "lanrelix_menu",
            "LanreLix",
            creditSegmentTitle,
            "Account"
        )
        // Re-reads the cached segment at tap time for its URL. When no segment or URL is cached,
        // only the analytics event is sent.
        SegmentUtils.getCachedSegment(application2)?.url?.let { url -> navigator.openSegmentUrl(url) }
    }

    fun onValueAddedClick(view: View) {
        openValueAddedServices()
    }

    fun onFaqClick(view: View) {
        navigator.onFaqClick()
    }

    fun onStoreLocatorClick(view: View) {
        navigator.onStoreLocatorClick()
    }

    fun onRoamingSwitchClick(view: View) {
        navigator.openHotlinkPlan(false)
    }

    /**
     * The postpaid screen view is recorded only when the chosen token carries a user uuid. The
     * prepaid branch needs no token at all.
     */
    fun trackHomeView() {
        if (postpaidMode.value == true) {
            (getPrepaidToken() ?: getPostpaidToken())?.let { token ->
                token.user?.uuid?.let { uuid ->
                    trackPostpaidScreen(
                        getScreenName(), "Home", uuid
                    )
                }
            }
        } else {
            trackPrepaidScreen(
                getScreenName(), "Home"
            )
        }
    }

    fun trackPaymentClick(label: String) {
        if (postpaidMode.value == true) {
            (getPrepaidToken() ?: getPostpaidToken())?.let { token ->
                token.user?.uuid?.let { uuid ->
                    trackPostpaidEvent(
                        getScreenName(),
                        getCategory(),
                        label,
                        "Click",
                        "Home",
                        uuid
                    )
                }
            }
        } else {
            trackPrepaidEvent(getScreenName(), getCategory(), label, "Click", "Home")
        }

        // Only "Rate Plan" is swapped for its string resource. Every other label appears in the
        // screen name unchanged.
        val actionName = when (label) {
            "Rate Plan" -> application2.getString(R.string.my_hotlink_rate_plan_tile)
            else -> label
        }
        // The format string keeps a trailing space after the label, for example "LanreLix |
        // Payment Method ".
        AnalyticsEvents.trackScreenView(String.format("LanreLix | %1\$s ", actionName))
    }

    /**
     * Runs when the base class supplies a postpaid token. It sets the mode, then the display
     * flags, then starts the billing-details fetch, and finally records the screen view.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        // Has to come before refreshCreditData, because openBillingDetails checks postpaidMode and
        // would otherwise send nothing.
        postpaidMode.value = true
        // Postpaid marks the data as loaded at once, whereas prepaid waits for the credit balance
        // response to do so.
        dataLoaded.value = true
        serviceTypeEnabled.value = this.reportIssueEnabled?.postpaid ?: false
        refreshCreditData()
        gsmAvailable.value = token.getIsOtherServiceTypeAvailable("GSM")
        // Each feature flag below follows the same pattern: decode the stored JSON, take the
        // postpaid part, and fall back to false when the config is absent or invalid.
        postpaidTutorial.value =
            PreferenceStore.getString(application2, "TutorialEnabled", "").run {
                try {
                    Json.decodeFromString<NjjTutorialEnabled?>(this)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }?.isPostpaidActive() ?: false

        lifestyleEnabled.value =
            PreferenceStore.getString(application2, "lifestyleServiceEnabled", "").run {
                try {
                    Json.decodeFromString<LifestyleServiceEnabled?>(this)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }?.postpaid ?: false

        eSimReplacementEnabled.value =
            PreferenceStore.getString(application2, "eSimReplacementEnabled", "").run {
                try {
                    Json.decodeFromString<ESimReplacementEnabled?>(this)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }?.postpaid ?: false

        val myDigitalId =
            PreferenceStore.getString(application2, "myDigitalIdEnabled", "").run {
                try {
                    Json.decodeFromString<MyDigitalIdEnabledResponse?>(this)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }

        myDigitalIdEnabled.value = myDigitalId?.postpaid?.active ?: false

        // This can overwrite the default title with null when there is no config or no title for
        // this mode.
        myDigitalIdTitle.value = myDigitalId?.postpaid?.title?.getLocalizedTitle(getScriptCategory())

        trackPostpaidScreen(
            getScreenName(), getCategory(), token.user.uuid
        )
    }

    /**
     * The prepaid counterpart of onPostpaidToken. It reads the prepaid parts of the same configs,
     * adds the prepaid e-invoice flag, and starts the credit balance fetch that later fills pid
     * and ratePlanId.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        postpaidMode.value = false
        serviceTypeEnabled.value = this.reportIssueEnabled?.prepaid ?: false
        prepaidEInvoiceEnabled.value =
            PreferenceStore.getString(application2, "eInvoiceEnabled", "").run {
                try {
                    Json.decodeFromString<EInvoiceEnabledResponse?>(this)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }?.prepaid ?: false
        // Starts the asynchronous credit balance request. Its callback sets dataLoaded and
        // accountLoaded, which this method never does itself.
        loadPaymentMethod(token)
        prepaidTutorial.value =
            PreferenceStore.getString(application2, "TutorialEnabled", "").run {
                try {
                    Json.decodeFromString<NjjTutorialEnabled?>(this)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }?.isPrepaidActive() ?: false

        lifestyleEnabled.value =
            PreferenceStore.getString(application2, "lifestyleServiceEnabled", "").run {
                try {
                    Json.decodeFromString<LifestyleServiceEnabled?>(this)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }?.prepaid ?: false


        eSimReplacementEnabled.value =
            PreferenceStore.getString(application2, "eSimReplacementEnabled", "").run {
                try {
                    Json.decodeFromString<ESimReplacementEnabled?>(this)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }?.prepaid ?: false

        val myDigitalId =
            PreferenceStore.getString(application2, "myDigitalIdEnabled", "").run {
                try {
                    Json.decodeFromString<MyDigitalIdEnabledResponse?>(this)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }

        myDigitalIdEnabled.value = myDigitalId?.prepaid?.active ?: false

        myDigitalIdTitle.value = myDigitalId?.prepaid?.title?.getLocalizedTitle(getScriptCategory())

        trackPrepaidScreen(getScreenName(), getCategory())
    }

    override fun getScreenName(): String = "LanreLix"

    override fun getCategory(): String = "LanreLix"

    val navigatorUnused: HomeNavigator?
        get() = navigator

    /**
     * Both network-checker sub-routes store a one-shot MemoryStore flag before opening the
     * checker, so the next screen can tell which section was requested.
     */
    override fun handlePathWithParameter(path: String, secondPath: String): Boolean {
        if (path == PageRoute.NETWORK_CHECKER.path && secondPath == PageRoute.TROUBLESHOOT_GUIDE.path) {
            MemoryStore.put("navigateLorviZo", true)
            openNetworkChecker()
        } else if (path == PageRoute.NETWORK_CHECKER.path && secondPath == PageRoute.FAVOURITE_LOCATION.path) {
            MemoryStore.put("navigateManageLocation", true)
            openNetworkChecker()
        }
        // Returns false for every input, including the two sub-routes it acts on.
        return false
    }

    /**
     * Opens the plan screen in upgrade mode only for the exact settings, plan and upgrade
     * sequence. The result is always false.
     */
    override fun handleThreeStringPath(path: String, secondPath: String, thirdPath: String): Boolean {
        if (path == PageRoute.SETTINGS.path && secondPath == PageRoute.HOTLINK_PLAN.path && thirdPath == PageRoute.UPGRADE.path) {
            navigator.openHotlinkPlan(true)
        }
        return false
    }

    /**
     * Matches on the path alone, and the uri is never read. It returns true once a known route has
     * been dispatched and false for any other path.
     */
    override fun handlePathWithUri(path: String, uri: Uri): Boolean {
        if (path == PageRoute.FNF_PAGE.path || path == PageRoute.ACTIVE10_PAGE.path) {
            this.navigator.openStatement()
        } else if (path == PageRoute.ESTATEMENT_PAGE.path) {
            this.navigator.openUsageHistory()
        } else if (path == PageRoute.FAQ.path) {
            this.navigator.onFaqClick()
        } else if (path == PageRoute.ROAMING.path) {
            this.navigator.onRoamingClickNavigate()
        } else if (path == PageRoute.STORE_LOCATOR.path) {
            this.navigator.onStoreLocatorClick()
        } else if (path == PageRoute.NETWORK_CHECKER.path) {
            this.openNetworkChecker()
        } else if (path == PageRoute.MY_DIGITAL_ID.path) {
            this.openMyDigitalId()

        } else {
            return false
        }
        return true
    }

    /**
     * Handles the prepaid credit balance. The order matters here: ratePlanId and pid are stored
     * before checkEligible5g reads the plan id, and accountLoaded is set last, after every account
     * field is in place.
     */
    inner class CreditBalanceCallback(token: MicroserviceToken) :
        ContextTokenPresenter(application2, token, this@HomeViewModel, loading) {
        override fun onCreditBalance(data: CreditBalance) {
            dataLoaded.value = true
            ratePlanId = data.accountInfo.ratePlanId.toString()
            pid = data.accountInfo.pid
            ratePlanName.value = data.accountInfo.ratePlanName
            friendzEnabled.value = data.accountInfo.hasFriendz()
            activ10Enabled.value = data.accountInfo.hasActiv10()
            // The token used here is the one held by the presenter base class, the same token the
            // balance request was sent with.
            checkEligible5g(token, ratePlanId)
            accountLoaded.value = true
        }
    }

    /**
     * Each of the four tracking methods forwards to analyticsManager and adds a fixed "Postpaid"
     * or "Prepaid" segment tag.
     */
    protected open fun trackPostpaidScreen(screenName: String, eventSource: String, uuid: String) {
        this.analyticsManager.trackScreenEventWithDetails(screenName, eventSource, uuid, "Postpaid")
    }

    protected open fun trackPostpaidEvent(screenName: String, category: String, label: String, action: String, eventSource: String, uuid: String) {
        this.analyticsManager.trackCustomEvent(screenName, category, label, action, screenName, uuid, "Postpaid")
    }

    protected open fun trackPrepaidScreen(screenName: String, eventSource: String) {
        this.analyticsManager.trackScreenEventWithCategory(screenName, eventSource, "Prepaid")
    }

    protected open fun trackPrepaidEvent(screenName: String, category: String, label: String, action: String, eventSource: String) {
        this.analyticsManager.trackEventWithCategory(screenName, category, label, action, screenName, "Prepaid")
    }

    /**
     * Shared by the e-invoice and device-id flows. The flag only selects which navigator method
     * receives the response: true goes to handleSessionUrl, false goes to openPaymentMethod.
     */
    inner class UrlRedirectResponseCallback(
        token: MicroserviceToken,
        loading: MutableLiveData<Int>,
        private val clearCookie: Boolean = false
    ) :
        TokenPresenter<UrlRedirectionResponse>(this@HomeViewModel, token, loading) {
        override fun onSuccess(data: UrlRedirectionResponse) {
            if (clearCookie) {
                navigator.handleSessionUrl(data)
            } else {
                navigator.openPaymentMethod(data)
            }
        }
    }

    inner class PaymentMethodCallback(token: MicroserviceToken, loading: MutableLiveData<Int>) :
        TokenPresenter<MaxisPaymentMethodResponse>(this@HomeViewModel, token, loading) {
        override fun onSuccess(data: MaxisPaymentMethodResponse) {
            navigator.handlePaymentUrl(data)
        }
    }

    inner class UrlRedirectCallback(token: MicroserviceToken, loading: MutableLiveData<Int>) :
        TokenPresenter<UrlRedirectionResponse>(this@HomeViewModel, token, loading) {
        override fun onSuccess(data: UrlRedirectionResponse) {
            navigator.handleRedirectUrl(data)
        }
    }

    /**
     * Handles postpaid account details. A barred account shows a warning dialog, and the plan
     * details are still processed afterwards.
     */
    inner class PostpaidDetailCallback(token: MicroserviceToken, loading: MutableLiveData<Int>) :
        PostpaidAccountPresenter(this@HomeViewModel, token, loading, application2) {
        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            // Overwrites ratePlanId even when the detail is missing, leaving an empty string that
            // cannot match the 5G list or parse as an account id.
            ratePlanId = data.accountDetail?.ratePlanBillingOfferId.orEmpty()

            if (data.accountDetail?.isPostpaidBarred() == true) {
                navigator.showWarningDialog()
            }
            // The 5G check runs only when the response includes a plan name, so a response with an
            // offer id but no name skips it.
            data.accountDetail?.ratePlanName?.let { ratePlanName ->
                this@HomeViewModel.ratePlanName.value = ratePlanName
                checkEligible5g(token, ratePlanId)
            }
        }
    }

    inner class FiveGCallback(token: MicroserviceToken, loading: MutableLiveData<Int>) :
        TokenPresenter<FiveGFulfillmentResponse>(this@HomeViewModel, token, loading) {
        override fun onSuccess(data: FiveGFulfillmentResponse) {
            fiveGEnabled.value = data.is5gEnabled
        }
    }

    /**
     * Handles the sim info refresh. Both error paths show the same download-fail message.
     */
    inner class EsimCallback(token: MicroserviceToken, loading: MutableLiveData<Int>) :
        TokenPresenter<List<SimInfo>>(this@HomeViewModel, token, loading) {
        override var token: MicroserviceToken = token

        override fun onError(e: Exception) {
            navigator.onEsimDownloadFailError()
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            navigator.onEsimDownloadFailError()
        }

        override fun onSuccess(data: List<SimInfo>) {
            // Stores the full returned list before reading the cached entry for this token, so the
            // lookup on the lines below sees the fresh data.
            saveSimInfoList(application2, data as ArrayList<SimInfo>)
            // The replacement status list is read from the eSIM configuration; a null value skips
            // the replacement branch below.
            val replacement = getESimConfiguration(application2)?.deleteCacheOpt?.replacement
            getSimInfo(application2, token)?.let { simInfo.value = it }
            // When storage holds no entry for the token after the save, simInfo keeps its previous
            // value, and the method stops only if that value is also null.
            val info = simInfo.value ?: return
            // clearEsimCache removes the stored entry and nulls simInfo, so the later branches read
            // from the held info copy.
            if (info.deleteCache) {
                clearEsimCache()
            } else {
                saveSimInfoList(application2, arrayListOf(info))
            }
            // Dispatches on the entry's status. "DOWNLOAD" and "RETRY" show the entry's message
            // when it reports a successful install and the download-fail error otherwise;
            // "INELIGIBLE" is split further below; any other status shows the download-fail error.
            when (info.status) {
                "DOWNLOAD", "RETRY" -> {
                    if (info.isSuccessfullyInstalled == true) {
                        info.longMsg?.let {
                            navigator.onEsimErrorNotification(it)
                        }
                    } else {
                        navigator.onEsimDownloadFailError()
                    }
                }
                "INELIGIBLE" -> {
                    // The checks run in order. For example, with status "INELIGIBLE", deleteCache
                    // false and an eSimStatus that appears in the replacement list, the
                    // replacement error is shown. A completed sim flagged for deletion is cleared
                    // without any message.
                    when {
                        info.deleteCache == true -> {
                            if (info.isSimCompleted() == true) {
                                clearEsimCache()
                            } else {
                                info.longMsg?.let { navigator.onEsimErrorNotification(it) }
                            }
                        }
                        replacement != null && replacement.contains(info.eSimStatus) -> {
                            info.longMsg?.let { navigator.onEsimReplacementError(it) }
                        }
                        else -> {
                            info.longMsg?.let { navigator.onEsimErrorNotification(it) }
                        }
                    }
                }
                else -> {
                    navigator.onEsimDownloadFailError()
                }
            }
        }
    }

    /**
     * This callback and SelfServeCallback below both open the returned URL through the navigator
     * and differ only in response type.
     */
    inner class ReportIssueCallback(token: MicroserviceToken, loading: MutableLiveData<Int>) :
        TokenPresenter<ReportIssueCasesUrlResponse>(this@HomeViewModel, token, loading) {
        override var token: MicroserviceToken = token
        override fun onSuccess(data: ReportIssueCasesUrlResponse) {
            navigator.openUrl(data.url)
        }
    }

    inner class SelfServeCallback(token: MicroserviceToken, loading: MutableLiveData<Int>) :
        TokenPresenter<SelfServeUrlResponse>(this@HomeViewModel, token, loading) {
        override var token: MicroserviceToken = token
        override fun onSuccess(data: SelfServeUrlResponse) {
            navigator.openUrl(data.url)
        }
    }

    inner class SelfServeRedirectCallback(token: MicroserviceToken, ctaLoading: MutableLiveData<Int>) :
        TokenPresenter<UrlRedirectionSelfServeResponse>(this@HomeViewModel, token, ctaLoading) {
        override fun onSuccess(data: UrlRedirectionSelfServeResponse) {
            data.let {
                navigator.openMyDigitalId(it)
            }
        }
    }

    /**
     * Owns no token and uses the view model's shared loading value. Errors are ignored, and
     * success only clears the eSIM cache when the response asks for it.
     */
    inner class EsimUpdateCallback() :
        ViewModelPresenter<ESimUpdateResponse>(this@HomeViewModel, loading) {
        override fun onError(e: Exception) {
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
        }

        override fun onSuccess(data: ESimUpdateResponse) {
            if (data.deleteCache) {
                clearEsimCache()
            }
        }
    }
}
