/*
 * Base for the app's view models. It reads the prepaid and postpaid tokens stored as JSON in
 * preferences, sends any pending deep link to overridable path handlers, and then calls the
 * subclass's token callback or sends the user to login. checkLoggedInState drives this flow and
 * takes the current activity. onActivityResumed repeats the check after a deep link was taken. The
 * recorded main number and the deeplinkHandled flag persist across calls and shape what later
 * checks do.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.AppLogger
import app.binding.adapters.SessionTracker
import app.binding.adapters.wrapAsNdText
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.util.DeepLinkUtils
import app.util.getInvalidatedViewModel
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation

abstract class BaseViewModel(
    context: Application,
    @get:JvmName("dataManager") val dataManager: ApiFacade,
) : AndroidViewModel(context) {
    @get:JvmName("application") val application: Application = context
    @get:JvmName("application2") val application2: Application get() = application
    val applicationContext: Context get() = application
    @get:JvmName("appContext") val appContext: Context get() = application
    /**
     * Becomes true once processDeeplink reports that a handler accepted the link. After that,
     * checkLoggedInState skips deep-link processing and goes straight to the token callbacks.
     * Nothing in this class sets it back to false.
     */
    private var deeplinkHandled = false
    /**
     * Main number from the last token handled; empty means none is recorded yet.
     */
    private var msisdn: String = ""
    // The logs and trackers read the screen name here; a view model names its screen by overriding
    // getScreenName(), the member of analytics.TrackableScreen.
    @get:JvmName("screenNameForLogs")
    val screenName: String
        get() = getScreenName()

    open fun getScreenName(): String = javaClass.simpleName
    /**
     * Wall-clock milliseconds of the last checkLoggedInState call that got past its early return;
     * zero until then.
     */
    var lastInvalidateTime = 0L
        private set

    /**
     * True when either stored token, prepaid first, decodes and has a non-empty main number.
     * Unparsable text, including the empty default, lands in the catch because kotlinx's
     * SerializationException is an IllegalArgumentException.
     */
    open fun hasLoggedInUser(): Boolean {
        val token = PreferenceStore.getString(application, "prepaidToken", "").let {
            try {
                Json.decodeFromString<MicroserviceToken?>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        // is prepaid logged in?
        if (token?.user?.mainmsisdn.isNullOrEmpty().not()) {
            return true
        }

        // is postpaid logged in?
        PreferenceStore.getString(application, "postpaidToken", "").let {
            try {
                Json.decodeFromString<MicroserviceToken?>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }?.let {
            if (it.user?.mainmsisdn.isNullOrEmpty().not()) {
                return true
            }
        }

        return false
    }

    /**
     * With the number empty, isMsisdnChanged returns false, so the next checkLoggedInState can
     * only return early while a login is in progress.
     */
    fun clearMsisdn() {
        msisdn = ""
    }

    /** Called by the screen once its views are bound. */
    open fun onViewBound(view: View) {}

    open fun onViewModelInvalidated() {
    }

    /**
     * onViewModelInvalidated runs first on every call, even when the check then returns early.
     * Prepaid takes precedence: if a prepaid token decodes, the postpaid token is never read. If
     * neither decodes, the screen is sent to login.
     */
    fun checkLoggedInState(activity: Activity) {
        val name = javaClass.simpleName
        onViewModelInvalidated()
        val isViewModelStale = SessionTracker().isViewModelStale(this)
        // isMsisdnChanged is only evaluated when no login is in progress, and it may record a new
        // number as a side effect. The check returns early when the recorded number still matches
        // the tokens and the view model is neither stale nor the one named by
        // getInvalidatedViewModel().
        if (SessionTracker().isLoggingIn() || (isMsisdnChanged() && !isViewModelStale && name != getInvalidatedViewModel())) {
            return
        }
        lastInvalidateTime = System.currentTimeMillis()
        MemoryStore.remove("invalidateViewModel")
        val prepaidToken = PreferenceStore.getString(application, "prepaidToken", "").let {
            try {
                Json.decodeFromString<MicroserviceToken?>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        if (prepaidToken != null) {
            // If a deep link was already handled, the callback runs directly. Otherwise
            // processDeeplink runs and its result is stored; a true result skips the token
            // callback on this pass.
            if (deeplinkHandled || !processDeeplink(activity).also { deeplinkHandled = it }) {
                setMsisdn(prepaidToken.user.mainmsisdn)

                if (prepaidToken.inGracePeriod()) {
                    onGracePeriodToken(prepaidToken)
                } else {
                    onPrepaidToken(prepaidToken)
                }
            }
            // Returns even when the deep link was taken, so the postpaid token is never consulted
            // while a prepaid one exists.
            return
        }

        val postpaidToken = PreferenceStore.getString(application, "postpaidToken", "").let {
            try {
                Json.decodeFromString<MicroserviceToken?>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        if (postpaidToken == null) {
            navigateToLoginIfNotLoggedIn()
            return
        } else if (deeplinkHandled || !processDeeplink(activity).also { deeplinkHandled = it }) {
            setMsisdn(postpaidToken.user.mainmsisdn)
            AppLogger.logTrace(screenName, "$name.startCheckLoggedIn has postpaid token")

            onPostpaidToken(postpaidToken)
        }
    }

    open fun setMsisdn(msisdn: String) {
        this.msisdn = msisdn
    }

    abstract fun onPrepaidToken(token: MicroserviceToken)
    /**
     * Grace-period tokens are handled like ordinary prepaid tokens unless a subclass overrides
     * this.
     */
    open fun onGracePeriodToken(token: MicroserviceToken) = onPrepaidToken(token)
    abstract fun onPostpaidToken(token: MicroserviceToken)
    /**
     * Reads the link from one of two sources: the stored referring parameters when their flag is
     * set and their text is non-empty, otherwise the activity's intent data. Returns true only
     * when a subclass handler accepts the path; with the default handlers it is always false.
     */
    open fun processDeeplink(activity: Activity): Boolean {
        val intent = activity.intent

        var isApplicableBranchIoDynamicLink = false
        val isBranchIoDynamicLink = PreferenceStore.getBoolean(application, "isBranchIoDynamicLink", false)
        val branchIoReferringParams = PreferenceStore.getString(application, "branchIoReferringParams", "")
        if (isBranchIoDynamicLink && branchIoReferringParams.isNotEmpty()) {
            val parameters = wrapAsNdText(branchIoReferringParams)
            val uri = Uri.parse(parameters.getOrDefault("\$deeplink_path", ""))
            AppLogger.logInfo(screenName, "processDeeplink URI: $uri")
            uri.pathSegments?.let {
                isApplicableBranchIoDynamicLink = handleDeeplinkSegments(uri, it)
            }
            // Both preferences are removed after one read, so the stored link is processed once
            // whether or not a handler accepted it.
            PreferenceStore.remove(activity, "branchIoReferringParams")
            PreferenceStore.remove(activity, "isBranchIoDynamicLink")
        } else {
            intent?.data?.let {
                val uri: Uri = DeepLinkUtils.normalizePath(it)
                AppLogger.logInfo(screenName, "processDeeplink URI: $uri")
                uri.pathSegments?.let { segments ->
                    isApplicableBranchIoDynamicLink = handleDeeplinkSegments(uri, segments)
                }
            }
        }

        // Replacing the intent drops its data, so a later call, for example through
        // onActivityResumed, does not process the same link again.
        activity.intent = Intent()
        return isApplicableBranchIoDynamicLink
    }

    /**
     * A token whose number differs from a non-empty recorded one replaces it through setMsisdn,
     * and the method returns false. Otherwise the result is whether a number is recorded. E.g.
     * recorded "A", prepaid "A" gives true; recorded "A", prepaid "B" records "B" and gives false;
     * recorded "" gives false.
     */
    open fun isMsisdnChanged(): Boolean {
        val prepaidToken = PreferenceStore.getString(application, "prepaidToken", "").let {
            try {
                Json.decodeFromString<MicroserviceToken?>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        prepaidToken?.user?.mainmsisdn?.takeIf {
            it != msisdn && msisdn.isNotEmpty()
        }?.let {
            setMsisdn(it)
            return false
        }

        val postpaidToken = PreferenceStore.getString(application, "postpaidToken", "").let {
            try {
                Json.decodeFromString<MicroserviceToken?>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        postpaidToken?.user?.mainmsisdn?.takeIf {
            it != msisdn && msisdn.isNotEmpty()
        }?.let {
            setMsisdn(it)
            return false
        }

        if (msisdn.isNotEmpty()) {
            return true
        } else {
            return false
        }
    }

    // A segment that is not a number falls back to the string variant of the handler.
    private fun handleDeeplinkSegments(uri: Uri, pathSegments: List<String>): Boolean {
        // Example: /x/42 calls handlePathWithNumber("x", 42), while /x/abc and /x/99999999999 (too
        // large for Int) call handlePathWithParameter. Zero segments, or more than three, return
        // false.
        when (pathSegments.size) {
            1 -> {
                return handlePathWithUri(pathSegments[0], uri)
            }

            2 -> {
                return try {
                    handlePathWithNumber(pathSegments[0], pathSegments[1].toInt())
                } catch (ex: java.lang.NumberFormatException) {
                    handlePathWithParameter(pathSegments[0], pathSegments[1])
                }
            }

            3 -> {
                return try {
                    handleThreePartPath(pathSegments[0], pathSegments[1], pathSegments[2].toInt())
                } catch (ex: java.lang.NumberFormatException) {
                    // When the last part is not a number and the second or third part is empty,
                    // the link goes to the one-segment handler with the full Uri.
                    if (pathSegments[1].isEmpty() || pathSegments[2].isEmpty()) {
                        handlePathWithUri(pathSegments[0], uri)
                    } else {
                        handleThreeStringPath(pathSegments[0], pathSegments[1], pathSegments[2])
                    }
                }
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Every default handler returns false, meaning the link is not accepted and the token
     * callbacks go ahead; subclasses override the ones for their paths.
     */
    open fun handlePathWithNumber(path: String, number: Int): Boolean {
        return false
    }

    open fun handleThreeStringPath(path: String, secondPath: String, thirdPath: String): Boolean {
        return false
    }

    open fun handleThreePartPath(path: String, secondPath: String, number: Int): Boolean {
        return false
    }

    open fun handlePathWithUri(path: String, uri: Uri): Boolean {
        return false
    }

    open fun handlePathWithParameter(path: String, parameter: String): Boolean {
        return false
    }

    open fun navigateToLoginIfNotLoggedIn() {
        AppLogger.logInfo(screenName, "startAsNotLoggedIn ${navigator.javaClass.simpleName} needs to navigateToLogin")
        navigator.navigateToLogin()
    }

    /**
     * Acts only after a deep link was taken. On this pass deeplinkHandled short-circuits
     * processDeeplink, so the token callback that was skipped earlier now runs, subject to the
     * same early return.
     */
    fun onActivityResumed(activity: Activity) {
        if (deeplinkHandled) {
            checkLoggedInState(activity)
        }
    }

    /**
     * Decoded again from preferences on each call; null when the token is absent or unparsable.
     */
    fun getPrepaidToken(): MicroserviceToken? {
        return PreferenceStore.getString(application, "prepaidToken", "").let {
            try {
                Json.decodeFromString<MicroserviceToken?>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    fun getPostpaidToken(): MicroserviceToken? {
        return PreferenceStore.getString(application, "postpaidToken", "").let {
            try {
                Json.decodeFromString<MicroserviceToken?>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    fun getApplication2() = application

    fun getAppContext(): Context = application

    // The context the screens' texts are read in: the application's, which follows the app language.
    fun getI18NContext(): Context = application

    fun getDataManager(): ApiFacade = dataManager

    fun handleApiViolation(apiViolation: ApiViolation) {
        navigator.handleApiViolation2(apiViolation)
    }

    /**
     * Supplied by each subclass; used for the login redirect and for handling API violations.
     */
    abstract val navigator: AcquisitionNavigator

    // Older screens reach their navigator under this name too; it gives the navigator itself.
    open fun getBaseNavigator(): AcquisitionNavigator = navigator
}
