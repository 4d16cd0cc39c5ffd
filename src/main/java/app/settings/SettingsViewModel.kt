/*
 * Drives a settings screen. refresh copies the current language, the app version label and the
 * stored toggle flags into LiveData for data binding, while the click and toggle handlers write
 * preferences, forward navigation to a MoreDetailNavigator and log analytics. The token callbacks
 * decide how analytics are sent: once a postpaid token arrives, events carry the user's uuid and a
 * "Postpaid" tag, and otherwise they go through the fallback calls tagged "Prepaid".
 * bindMoreDetailNavigator has to run before any handler that navigates and before any read of
 * navigator.
 */
package app.settings

import analytics.AnalyticsTracker
import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import app.analytics.InsiderTracker
import app.base.AcquisitionNavigator
import app.base.ConfigurableViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.AppVersionHelper
import app.preferences.PreferenceStore
import app.util.PreferenceUtil
import my.com.selmezo.hotlink.model.MicroserviceToken
import java.util.Locale

class SettingsViewModel(
    private val context: Application,
    dataManager: ApiFacade,
    analyticsManager: AnalyticsTracker
) : ConfigurableViewModel(context, dataManager) {

    private var guestToken: MicroserviceToken? = null
    /**
     * Once this is set, trackClick always takes the postpaid branch, even if the uuid is missing;
     * while it is null, clicks are logged through trackFallbackEvent.
     */
    private var userToken: MicroserviceToken? = null
    private var tokenReady = false

    private val analytics = analyticsManager
    /**
     * Reading this lateinit property before bindMoreDetailNavigator throws, so every navigating
     * handler and the navigator override depend on that call coming first.
     */
    lateinit var moreDetailNavigator: MoreDetailNavigator

    //region Data Bindings

    val languageName = MutableLiveData<String>()
    val accountInfo = MutableLiveData<String>()
    val insiderOptedIn = MutableLiveData<Boolean>()

    val apiNotificationsEnabled = MutableLiveData<Boolean>(false)
    val repeatedNotificationsEnabled = MutableLiveData<Boolean>(false)
    val repeatedFragmentsEnabled = MutableLiveData<Boolean>(false)

    val loading = MutableLiveData<Boolean>(false)
    val working = MutableLiveData<Boolean>(false)

    val clickCount = MutableLiveData<Int>(0)
    //endregion

    //region Lifecycle

    override fun onPostpaidToken(token: MicroserviceToken) {
        tokenReady = true

        userToken = token

        trackScreenView(
                getScreenName(),
            "Home",
            token.user.uuid)

    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        guestToken = token

        // No uuid is available on this path, so the screen view goes out through the category-only
        // call tagged "Prepaid".
        trackFallbackScreenView(getScreenName(), "Home")
    }

    //endregion

    //region Analytics - View

    override fun getCategory() = "Settings"

    override fun getScreenName() = "Settings"

    // A postpaid user without a uuid is not tracked at all.
    fun trackClick(action: String, label: String) {
        val token = userToken
        if (token != null) {
            token.user?.uuid?.let { uuid ->
                trackEvent(
                        screenName = getScreenName(),
                    category = getCategory(),
                    label = label,
                    action = action,
                    eventSource = "Home",
                    uuid = uuid)
            }
            return
        }
        // Reached whenever no postpaid token has arrived, including when only a prepaid token was
        // received.
        trackFallbackEvent(getScreenName(),
            category = getCategory(),
            label = label,
            action = action,
            eventSource = "Home")
    }

    protected fun trackScreenView(
        screenName: String,
        eventSource: String,
        uuid: String
    ) {
        analytics.trackScreenEventWithDetails(
            screenName,
            eventSource,
            uuid,
            "Postpaid"
        )
    }

    protected fun trackEvent(
        screenName: String,
        category: String,
        label: String,
        action: String,
        eventSource: String,
        uuid: String
    ) {
        // Adds the fixed "Postpaid" tag as the last argument after the uuid.
        analytics.trackCustomEvent(
            screenName,
            category,
            label,
            action,
            screenName,
            uuid,
            "Postpaid"
        )
    }


    protected fun trackFallbackScreenView(
            screenName: String,
            eventSource: String
    ) {
        analytics.trackScreenEventWithCategory(
                screenName,
                eventSource,
                "Prepaid"
        )
    }

    protected fun trackFallbackEvent(
            screenName: String,
            category: String,
            label: String,
            action: String,
            eventSource: String
    ) {
        analytics.trackEventWithCategory(
                screenName,
                category,
                label,
                action,
                screenName,
                "Prepaid"
        )
    }
    //endregion

    //region BaseViewModel

    override val navigator: AcquisitionNavigator get() = moreDetailNavigator

    //endregion

    //region Language

    private fun loadLanguage() {
        // An app-specific locale list set through AppCompatDelegate takes priority and its first
        // entry is shown, with a null entry giving an empty name. With no app locale set, the
        // display name of the system default locale is used instead.
        if (!AppCompatDelegate.getApplicationLocales().isEmpty()) {
            val lang =  AppCompatDelegate.getApplicationLocales().get(0)
            this.languageName.value = lang?.displayName ?: ""

        } else {
            this.languageName.value = Locale.getDefault().displayName
        }
    }
    //endregion

    //region Public Interface

    fun bindMoreDetailNavigator(moreDetailNavigator: MoreDetailNavigator) {
        this.moreDetailNavigator = moreDetailNavigator
    }

    /**
     * Rereads everything from storage on each call, so it picks up changes made elsewhere.
     * insiderOptedIn defaults to true and the other three flags default to false when nothing is
     * stored; loading and working are cleared.
     */
    fun refresh() {
        loadLanguage()
        this.accountInfo.value = AppVersionHelper().getAppVersionLabel(context)
        this.insiderOptedIn.value =
            PreferenceStore.getBoolean(
                context,
                "insiderOptIn",
                true
            )
        this.apiNotificationsEnabled.value =
            PreferenceUtil.getBoolean3(context,
                "showApiNotifications", false)
        this.repeatedNotificationsEnabled.value =
            PreferenceUtil.getBoolean3(context,
                "showRepeatedNotifications", false)
        this.repeatedFragmentsEnabled.value =
                PreferenceUtil.getBoolean3(context, "showRepeatedFragments", false)

        this.loading.value = false
        this.working.value = false
    }

    fun onLogoutClick(view: View){
        // Each click handler logs its analytics event before handing off to the navigator, so the
        // event is sent before navigation begins.
        trackClick("Click", "Logout")
        moreDetailNavigator.onLogoutClick()
    }

    fun onLanguageClick(view: View) {
        trackClick("Click", "Language")
        moreDetailNavigator.openLanguageSettings()
    }

    fun onPrivacyPolicyClick(view: View) {
        trackClick("Click", "Privacy Policy")
        moreDetailNavigator.onPrivacyPolicyClick()
    }

    fun onTermsClick(view: View) {
        trackClick("Click", "Terms and Conditions")
        moreDetailNavigator.onTermsClick()
    }

    fun onOpenSourceLicensesClick(view: View) {
        trackClick("Click", "Open Source Licenses")
        moreDetailNavigator.onOpenSourceLicensesClick()
    }

    /**
     * Persists the choice first, then mirrors it into insiderOptedIn and passes it to
     * InsiderTracker.setPushOptin2, keeping the stored value, the UI and the tracker in step.
     */
    fun onInsiderOptInChanged(isOptIn: Boolean) {
        PreferenceStore.putBoolean(
            context,
            "insiderOptIn",
            isOptIn
        )
        this.insiderOptedIn.value = isOptIn
        InsiderTracker.setPushOptin2(isOptIn)
    }

    fun onBackClick(view: View) {
        moreDetailNavigator.onBackPressed()
    }

    fun onApiNotificationsToggle(view: View) {
        // The stored value, not the LiveData, is the source of truth: the handler inverts it,
        // writes the new state back and updates apiNotificationsEnabled. Example: stored false
        // gives newState true, the switch shows on, and the click is logged as "Turn On
        // Notifications".
        val isEnabled = PreferenceUtil.getBoolean3(
                context,
            "showApiNotifications",
            false
        )
        val newState = !isEnabled
        this.apiNotificationsEnabled.value = newState
        PreferenceUtil.putBoolean3(context,
            "showApiNotifications", newState)

        if (!isEnabled) {
            trackClick("Turn On Notifications", "Push Notifications")
        } else {
            trackClick("Turn Off Notifications", "Push Notifications")
        }
    }

    fun onLiveApiToggle(view: View) {
        val isEnabled = PreferenceStore.getBoolean(
            context,
            "insiderOptIn",
            true
        )
        // Only asks the navigator to apply the inverted opt-in and stores nothing here; the
        // "insiderOptIn" preference and insiderOptedIn change only when onInsiderOptInChanged
        // runs. The analytics label is chosen from the value before the toggle.
        moreDetailNavigator.onNotificationsToggled(!isEnabled)

        if (!isEnabled) {
            trackClick("Turn On Notifications", "Live API")
        } else {
            trackClick("Turn Off Notifications", "Live API")
        }
    }

    fun onRepeatedFragmentsToggle(view: View) {
        // Reads the flag from PreferenceStore, then shows and stores its inverse there; no
        // analytics event is sent for this toggle.
        val isEnabled = PreferenceStore.getBoolean(
                context,
                "showRepeatedFragments",
                false
        )
        this.repeatedFragmentsEnabled.value = !isEnabled
        PreferenceStore.putBoolean(context,
            "showRepeatedFragments", !isEnabled)
    }

    fun onRepeatedNotificationsToggle(view: View) {
        // Same invert-and-store pattern as onApiNotificationsToggle, but with no analytics event.
        val isEnabled = PreferenceUtil.getBoolean3(
                context,
            "showRepeatedNotifications",
            false
        )
        val newState = !isEnabled
        this.repeatedNotificationsEnabled.value = newState
        PreferenceUtil.putBoolean3(context,
            "showRepeatedNotifications", newState)
    }
    //endregion
}
