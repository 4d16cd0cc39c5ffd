/*
 * Runs the login screen. On resume it checks for a forced update, then picks a native or
 * browser-based login from the stored LoginType. It also validates a typed phone number and
 * submits it to request a TAC, and turns an auth-code result into a stored microservice token.
 * Progress is held in currentState (initial, active, waiting), which resumeFlow reads to decide
 * whether to restart the flow, and in pendingRequests, a counter set to 1 by setRequestPending and
 * lowered by onFinish. Network calls go through launch helpers with inner callback classes that
 * write to PreferenceStore and report back through the LoginView navigator, so that navigator must
 * be set before any of these paths run.
 */
package login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.Spanned
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ForceUpdateChecker
import app.binding.adapters.ForceUpdateListener
import app.binding.adapters.SessionTracker
import app.binding.adapters.AppLogger
import app.binding.adapters.hideKeyboard
import app.binding.adapters.launchMicroserviceTokenUseCase
import app.binding.adapters.launchBodylessGatewayWithErrors
import app.callback.Did2LoginLauncher
import login.SignInCallback
import app.callback2.ViewModelPresenter
import app.preferences.PreferenceStore
import app.util.NetworkUtils
import app.widget.WidgetUpdater
import app.resources2.ResourceIdsPrimary2 as ResIds
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.GetUsersOtpResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation

class LoginViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager), SignInCallback,
    AlertListener, LandingPageQuickLinkItemNavigator {
    /**
     * Values for currentState: INITIAL before any login has started, ACTIVE once hideLoginScreen
     * runs, and WAITING after a token arrives or a token request fails.
     */
    private val STATE_INITIAL = 0
    private val STATE_ACTIVE = 1
    private val STATE_WAITING = 2
    /**
     * Count of outstanding requests; it is also handed to TokenCallback as its loading value.
     */
    val pendingRequests: MutableLiveData<Int> = MutableLiveData(0)
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds the number as typed, without a country prefix; onSubmitMsisdnClicked adds the prefix
     * when sending.
     */
    private val msisdn = MutableLiveData("")
    val resendCount: MutableLiveData<Int> = MutableLiveData(0)
    val msisdnValid: MutableLiveData<Boolean> = MutableLiveData(false)
    val disclaimer: Spanned = LegalTextBuilder.buildLegalText(context)
    val tacText: MutableLiveData<String> = MutableLiveData("")
    var currentState = STATE_INITIAL
    /**
     * Set through setNavigator; the UI callbacks below dereference it, so reaching them before it
     * is set throws UninitializedPropertyAccessException.
     */
    override lateinit var navigator: LoginView
        private set
    /**
     * Must be assigned before checkForceUpdate, which passes it to ForceUpdateChecker.
     */
    lateinit var forceUpdateNavigator: ForceUpdateListener

    fun setNavigator(navigator: LoginView) {
        this.navigator = navigator
    }

    override fun onError(userInput: String) {
        // A number is valid when it has at least 9 characters and starts with 1, e.g. "123456789"
        // is valid but "12345678" (8 characters) and "023456789" are not.
        msisdnValid.value = (userInput.length >= 9 && userInput.startsWith("1"))
        msisdn.setValue(userInput)
    }

    fun checkForceUpdate() {
        val forceUpdateChecker = ForceUpdateChecker()
        val forceUpdateActive = forceUpdateChecker.checkForceUpdate(
            getApplication(),
            forceUpdateNavigator,
            false
        )
        // Login only starts when the checker reports that no forced update is active.
        if (!forceUpdateActive) {
            startLogin()
        }
    }

    fun startLogin() {
        // A missing LoginType defaults to NATIVE, so only a stored value other than NATIVE takes
        // the browser path.
        if (PreferenceStore.getString(getApplication(), "LoginType", "NATIVE") == "NATIVE") {
            openNativeLogin()
            return
        }
        startDid2Login()
    }

    fun enterWaitingState() {
        SessionTracker().clearLoggingIn()
        currentState = STATE_WAITING
    }

    override fun onFinish() {
        // A null count is treated as 0, so an onFinish with nothing pending stores -1.
        val number: Int = (this.pendingRequests.getValue() ?: 0) - 1
        this.pendingRequests.setValue(number)
    }

    private fun startDid2Login() {
        loadingState.setValue(true)
        val IDP_URL = PreferenceStore.getString(this.getApplication(), "did2LoginUrl", "")
        // With no stored login URL, Did2LoginLauncher is started from the current activity with
        // this view model as its callback; with no activity, nothing else happens.
        if (IDP_URL.isEmpty()) {
            val activity = navigator.getActivity()
            if (activity != null) {
                val launcher = Did2LoginLauncher()
                launcher.launch(activity, this)
            }
        } else {
            loginWhenOnline(this.getApplication(), IDP_URL)
        }
    }

    private fun openDid2Login(context: Context) {
        val idpUrl = PreferenceStore.getString(context, "did2LoginUrl", "")
        // Unlike startDid2Login, an empty URL here is reported to the user as an error instead of
        // starting the launcher.
        if (idpUrl.isEmpty()) {
            val message = context.getString(ResIds.login_url_unavailable)
            navigator.showError(message)
            return
        }
        loginWhenOnline(context, idpUrl)
    }

    private fun loginWhenOnline(context: Context, idpUrl: String) {
        // When offline, the no-internet message goes to showMessage and no login is attempted.
        if (NetworkUtils.isOnline(context)) {
            loginWithUrl(idpUrl)
        } else {
            val message = context.getString(ResIds.no_internet_connection)
            navigator.showMessage(message)
        }
    }

    override fun loginWithDid2Intent(context: Context) {
        openDid2Login(context)
    }

    private fun openNativeLogin() {
        hideLoginScreen()
    }

    fun setRequestPending() {
        pendingRequests.setValue(1)
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        //NO USAGE
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        //NO USAGE
    }

    fun handleLoginResponse(data: MicroserviceToken, isPostpaid: Boolean) {
        // The token is stored under a key chosen by plan type, so prepaid and postpaid tokens are
        // kept apart; TokenCallback removes the same key on failure.
        val preference = if (isPostpaid) "postpaidToken" else "prepaidToken"
        AppLogger.logDebug(
            "DORIAN",
            "HRA-9662 got response ispostpaid? " + isPostpaid + " keyname: " + preference
        )
        // The flag is set before serializing, so the stored JSON records the plan type.
        data.isPostpaid = isPostpaid
        PreferenceStore.putString(
            this.getApplication(),
            preference,
            Json.encodeToString(MicroserviceToken.serializer(), data)
        )
        PreferenceStore.putString(this.getApplication(), "msisdn", data.user.mainmsisdn)
        // The first-login timestamp is written only once: 0 means absent, and later logins keep
        // the original value.
        if (PreferenceStore.getLong(this.getApplication(), "appLoginTimeStamp", 0L) == 0L) {
            PreferenceStore.putLong(this.getApplication(), "appLoginTimeStamp", System.currentTimeMillis())
        }
        navigator.onTokenReceived(data)
        // After the token is saved the state becomes WAITING, so resumeFlow re-enters the waiting
        // state instead of restarting login.
        enterWaitingState()
        val activity = navigator.getActivity()
        if (activity != null) {
            WidgetUpdater.updateAllWidgets(activity.getApplication())
        }
        val isNew = data.user.isNew
        // The button is enabled only for a new prepaid user, and a null isNew counts as false,
        // e.g. isNew=true on postpaid gives a disabled button.
        navigator.setButtonEnabled((isNew ?: false) && !data.isPostpaid)
    }

    fun onSubmitMsisdnClicked(view: View) {
        view.hideKeyboard()
        AnalyticsEvents.instance.logScreenView(
            "begin_tac",
            "Login",
            "Begin TAC",
            "TAC Number"
        )
        val cachedMsisdn = msisdn.getValue()
        // A null number is cached as an empty string.
        PreferenceStore.putString(getApplication(), "cachedMsisdn", cachedMsisdn ?: "")
        // The prefix "60" is prepended, e.g. "123456789" is sent as "60123456789", and
        // GetUsersOtpCallback receives the same prefixed number.
        requestTac("60" + msisdn.getValue())
    }

    fun onBackClicked(view: View) {
        navigator.getActivity()?.onBackPressed()
    }

    fun resumeFlow() {
        // Only INITIAL restarts the whole flow, and WAITING clears the logging-in flag again;
        // ACTIVE does nothing, so a login in progress is not restarted.
        if (currentState == STATE_INITIAL) {
            checkForceUpdate()
        } else if (currentState == STATE_WAITING) {
            enterWaitingState()
        }
    }

    private fun loginWithUrl(idpUrl: String) {
        hideLoginScreen()
        clearCookiesAndOpen(idpUrl)
    }

    fun createWebViewClient(): WebViewClient {
        return LoginWebViewClient(this)
    }

    /**
     * The screen-view event is logged once the token exchange has been launched, not when it
     * completes.
     */
    override fun onResult(
        authCode: String,
        aid: String,
        brand: String,
        redirectUrl: String
    ) {
        verifyOtp(
            authCode = authCode,
            aid = aid,
            brand = brand,
            redirectUrl = redirectUrl
        )
        AnalyticsEvents.instance.trackScreen("Login | OTP Verification")
    }

    private fun verifyOtp(
        authCode: String,
        aid: String,
        brand: String,
        redirectUrl: String
    ) {
        // The aid value alone decides the plan type: "POST" in any letter case is postpaid, and
        // every other value is prepaid.
        val postpaid = aid.equals("POST", true)
        // TokenCallback gets pendingRequests as its loading counter and the same postpaid flag
        // used to pick the storage key.
        launchMicroserviceTokenUseCase(this, getApplication(), AuthCodeUseCase(
            dataManager,
            authCode,
            aid,
            brand,
            redirectUrl
        ),
            TokenCallback(
                postpaid,
                pendingRequests
            )
        )
    }

    private fun requestTac(msisdn: String) {
        // The request goes out with GetUsersOtpCallback, which uses resendCount as its loading
        // value.
        launchBodylessGatewayWithErrors(this, getApplication(), MsisdnBodylessUseCase(
            dataManager,
            msisdn
        ),
            GetUsersOtpCallback(msisdn)
        )
    }

    private fun clearCookiesAndOpen(idpUrl: String) {
        val cookieManager = CookieManager.getInstance()
        // Cookie removal is asynchronous, so the next step runs in the callback, only after
        // removal finishes.
        cookieManager.removeAllCookies { onCookiesCleared(cookieManager, this, idpUrl) }
    }

    private fun onCookiesCleared(
        cookieManager: CookieManager,
        loginViewModel: LoginViewModel,
        idpUrl: String
    ) {
        // The flush persists the cleared cookie store before the URL is handed to the navigator.
        cookieManager.flush()
        loginViewModel.navigator.showMessage(idpUrl)
    }

    private fun hideLoginScreen() {
        // Marks the session as logging in; enterWaitingState clears the same flag.
        SessionTracker().markLoggingIn()
        currentState = STATE_ACTIVE
    }

    fun openAppUpdate(activity: Activity) {
        ForceUpdateChecker().openForceUpdateInstallPage(activity)
    }

    /**
     * Handles the token exchange result. On success it stores the token through
     * handleLoginResponse. On an exception or an API violation it removes any token stored under
     * the same plan key, enters the waiting state and shows the message.
     */
    inner class TokenCallback(
        private val postpaid: Boolean,
        loading: MutableLiveData<Int>
    ) : ViewModelPresenter<MicroserviceToken>(
        this@LoginViewModel,
        loading
    ) {
        private val token = if (postpaid) "postpaidToken" else "prepaidToken"

        override fun onError(e: Exception) {
            PreferenceStore.remove(getApplication(), token)

            enterWaitingState()
            val message = e.localizedMessage
            // A null localized message is shown as an empty string.
            this@LoginViewModel.navigator.showError(message ?: "")
        }

        public override fun showApiViolation(apiViolation: ApiViolation) {
            PreferenceStore.remove(getApplication(), token)

            enterWaitingState()
            this@LoginViewModel.navigator.showError(apiViolation.message)
        }

        override fun onSuccess(data: MicroserviceToken) {
            handleLoginResponse(data, this.postpaid)
        }
    }

    /**
     * Keeps the prefixed number so it can go to onOtpSent together with the response; resendCount
     * is passed to the base class as its loading value.
     */
    inner class GetUsersOtpCallback(private val msisdn: String) :
        ViewModelPresenter<GetUsersOtpResponse>(
            this@LoginViewModel,
            resendCount
        ) {
        override fun onSuccess(data: GetUsersOtpResponse) {
           this@LoginViewModel.navigator.onOtpSent(msisdn, data)
        }
    }
}
