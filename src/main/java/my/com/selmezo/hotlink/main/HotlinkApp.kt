/*
 * Runs application start-up in a fixed order: dependency injection, the app initialisers, Insider
 * tracking, the API service holder, Firebase and Google Analytics, feedback and then
 * bootstrapping. The class also serves as the Insider callback, turning notification opens and
 * in-app button clicks into stored deeplink, in-app and click-flag preferences.
 */
package my.com.selmezo.hotlink.main

import org.json.JSONObject
import org.json.JSONException
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import base.BaseApplication
import android.text.TextUtils
import androidx.work.Configuration
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.AppLogger
import app.binding.adapters.FeedbackManager
import app.binding.adapters.SessionTracker
import app.analytics.InsiderTracker
import bootstrap.Bootstrapper
import app.di.AppModules
import startup.AppInitializer
import app.util.PreferenceUtil
import app.util.getAppVersionName
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelteno.insider.InsiderCallback
import com.pelteno.insider.InsiderCallbackType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HotlinkApp : BaseApplication(), InsiderCallback, Configuration.Provider {

    /**
     * Null until onCreate creates it, and only this class can replace it.
     */
    var tracker: Tracker? = null
        private set

    override fun onCreate() {
        super.onCreate()

        AppModules.initDependencies(this)

        AppInitializer().initialize(this, false)

        InsiderTracker.initialize(this)

        ServiceHolder.init("https://api.example:4443/api/")
        ServiceHolder.getInstance().persist(getAppVersionName(this))

        val instance: GoogleAnalytics = GoogleAnalytics.getInstance(this)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        trackUserType(firebaseAnalytics)

        tracker = instance.newTracker("UA-XXXXXXXX-X")
        // The user id is attached only when the tracker has none and a stored user id exists. cd10
        // takes the UUID, which is read separately and not checked for null.
        if (TextUtils.isEmpty(tracker!!.get("&uid"))) {
            val userId = SessionTracker.TokenReader.readPhoenixUserId(this)
            val userUuid = SessionTracker.TokenReader.readUserUuid(this)
            if (userId != null) {
                tracker!!.set("&uid", userId)
                tracker!!.set("&cd1", userId)
                tracker!!.set("&cd10", userUuid)
            }
        }

        FeedbackManager().init(this)

        Bootstrapper.init(this)
    }


    // WorkManager (the widgets' refresh, WidgetUpdater) starts from here on its first use where the
    // manifest's start-up provider has not run.
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    private fun trackUserType(firebaseAnalytics: FirebaseAnalytics) {
        // Runs detached on GlobalScope, so the user property is set later and onCreate does not
        // wait for it; a missing or empty user_type is skipped.
        GlobalScope.launch {
            val userType = AnalyticsEvents.userIdentifiers["user_type"]
            userType?.let {
                if (it.isNotEmpty()) {
                    firebaseAnalytics.setUserProperty("user_type", it)
                }
            }
        }
    }

    override fun doAction(data: JSONObject, insiderCallbackType: InsiderCallbackType) {
        // All other callback types are ignored.
        if (insiderCallbackType == InsiderCallbackType.NOTIFICATION_OPEN || insiderCallbackType == InsiderCallbackType.INAPP_BUTTON_CLICK) {
            try {
                // If the payload has no "data" object, getJSONObject throws and the catch logs it,
                // so none of the preferences are written, including the click flag.
                val payloadData = data.getJSONObject("data")
                val deepLink: String = payloadData.optString("deeplink", "")
                val inApp: String = payloadData.optString("inapp", "")
                // A deeplink takes priority over an in-app value. If both are empty nothing is
                // stored, but a button click still sets the popup-click flag below.
                if (!TextUtils.isEmpty(deepLink)) {
                    PreferenceUtil.putString3(this, "deeplink", deepLink)
                } else if (!TextUtils.isEmpty(inApp)) {
                    PreferenceUtil.putString3(this, "inapp", inApp)
                }

                if (insiderCallbackType == InsiderCallbackType.INAPP_BUTTON_CLICK) {
                    PreferenceUtil.putBoolean3(this, "insiderInappPopupClick", true)
                }

            } catch (e: JSONException) {
                AppLogger.logError("MORGAN", "HRA-7894 HotlinkApp.doAction json exception", e)
            }
        }
    }

    companion object
}
