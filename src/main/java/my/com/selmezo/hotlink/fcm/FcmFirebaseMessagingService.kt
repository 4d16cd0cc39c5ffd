/*
 * Handles incoming push messages. Only messages whose "source" is "Insider" are passed to the
 * Insider SDK; each one then either sets a rewards red-dot flag or saves its popup payload and
 * deeplink in PreferenceStore. Dependencies are set up in onCreate, and the injected context is
 * resolved only when the message path first uses it, so that start-up must happen first.
 */
package my.com.selmezo.hotlink.fcm

import app.binding.adapters.AppLogger
import app.di.AppModules
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.preferences.PreferenceStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelteno.insider.Insider
import insider.InsiderPayloadParser
import android.content.Context
import java.util.Calendar

class FcmFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {
    val context: Context by inject()

    override fun onCreate() {
        super.onCreate()
        // A KoinAppAlreadyStartedException here is swallowed, so the service still starts and handles
        // messages.
        try {
            AppModules.initDependencies(application)
        } catch (e: KoinAppAlreadyStartedException) {
        }

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val insiderPayloader = InsiderPayloadParser(data["payload"].toString()).parse()

        // Case-insensitive, and false when the payload fails to parse, because a null receiver
        // never equals "reward".
        val isStuckReward = insiderPayloader?.type.equals("reward", true)
        // Messages from any other source are ignored entirely here.
        if (data.containsKey("source") && data["source"] == "Insider") {
            Insider.Instance.handleFCMNotification(applicationContext, remoteMessage)
            if (isStuckReward) {
                PreferenceStore.putBoolean(context, "showMyRewardsRedDot", true)
            } else {
                storeCysaTroState(data)
            }
        }
    }

    /**
     * The per-number keys are cleared first and then the shared keys are rewritten. The stored
     * value is the day of the month plus the zero-based month, so 15 March gives 15 + 2 = 17.
     */
    private fun storeCysaTroState(data: Map<String, String>) {
        val msisdn = PreferenceStore.getString(context, "msisdn", "")
        val date = Calendar.getInstance()
            .get(Calendar.DAY_OF_MONTH)
        val day = Calendar.getInstance().get(Calendar.MONTH)

        PreferenceStore.remove(context, msisdn + "so1PopupBannerLastShown")
        PreferenceStore.remove(context, msisdn + "so1PopupBannerShown")

        PreferenceStore.putInt(context, "so1PopupBannerLastShown", date + day)
        // A missing payload or deeplink is stored as the text "null", because toString on null
        // returns "null".
        PreferenceStore.putString(context, "so1_sixth_popup", data["payload"].toString())
        PreferenceStore.putString(
            context,
            "so1_sixth_popup_deeplink",
            data["deeplink"].toString()
        )


    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLogger.logDebug("FcmFirebaseMessagingService", "onNewToken token = $token")
    }
}
