/*
 * Reads a force-update JSON config from PreferenceStore, falling back to the literal default given
 * in the call, and decodes it into ForceUpdate. checkForceUpdate decides from the Android entry
 * whether a prompt is due and asks the ForceUpdateListener to show a skippable or blocking one.
 * openForceUpdateInstallPage decodes the same config on its own and opens the Android install URL
 * through openExternalUrl. Neither method caches anything, so each call reads whatever is stored
 * at that moment.
 */
package app.binding.adapters

import android.app.Activity
import android.content.Context
import app.preferences.PreferenceStore
import app.preferences.getSpacingType
import app.util.compareVersions
import app.util.getAppVersionName
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.ForceUpdate

class ForceUpdateChecker {

    fun checkForceUpdate(context: Context, navigator: ForceUpdateListener, isMandatory: Boolean): Boolean {
        val json = PreferenceStore.getString(
            context,
            "forceUpdate",
            "{\"active\":true,\"messages\":{\"0\":{\"title\":\"Pengbaharuan Diperlukan\",\"message\":\"Sila kemas kini aplikasi anda kepada versi terkini.\"},\"1\":{\"title\":\"Update Required\",\"message\":\"Please update your application to the latest version.\"}},\"platforms\":[{\"client\":\"iOS\",\"minVersion\":\"4.21.2\",\"InstallUrl\":\"https://itunes.apple.com/us/app/sample-app/idAPP_ID_PLACEHOLDER\",\"SkipAllow\":0},{\"client\":\"Android\",\"minVersion\":\"4.21.8\",\"InstallUrl\":\"https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER\",\"SkipAllow\":0}]}"
        )
        // kotlinx.serialization's SerializationException extends IllegalArgumentException, so
        // malformed JSON lands here and becomes null, which makes the method return false.
        val forceUpdate: ForceUpdate? = try {
            Json.decodeFromString<ForceUpdate?>(json)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (forceUpdate == null || !forceUpdate.active) return false
        val platformInfo = forceUpdate.getAndroidPlatformUpdateInfo()
        // Goes on only when compareVersions(minVersion, installed version name) returns exactly 1;
        // any other result, or no Android entry, means no prompt and false.
        if (platformInfo == null || compareVersions(platformInfo.minVersion, getAppVersionName(context)) != 1) return false

        // isMandatory wins over SkipAllow: a mandatory check always shows the blocking prompt, and
        // only a non-mandatory check with SkipAllow above 0 gets the skippable one.
        forceUpdate.getLocalizedMessage(getSpacingType()).let { msg ->
            if (isMandatory) {
                navigator.showForceUpdate(msg.title, msg.message)
            } else if (platformInfo.SkipAllow > 0) {
                navigator.showSkippableForceUpdate(msg.title, msg.message)
            } else {
                navigator.showForceUpdate(msg.title, msg.message)
            }
        }

        return true
    }

    fun openForceUpdateInstallPage(activity: Activity) {
        val json = PreferenceStore.getString(
            activity,
            "forceUpdate",
            "{\"active\":true,\"messages\":{\"0\":{\"title\":\"Pengbaharuan Diperlukan\",\"message\":\"Sila kemas kini aplikasi anda kepada versi terkini.\"},\"1\":{\"title\":\"Update Required\",\"message\":\"Please update your application to the latest version.\"}},\"platforms\":[{\"client\":\"iOS\",\"minVersion\":\"4.21.2\",\"InstallUrl\":\"https://itunes.apple.com/us/app/sample-app/idAPP_ID_PLACEHOLDER\",\"SkipAllow\":0},{\"client\":\"Android\",\"minVersion\":\"4.21.8\",\"InstallUrl\":\"https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER\",\"SkipAllow\":0}]}"
        )
        val forceUpdate: ForceUpdate? = try {
            Json.decodeFromString<ForceUpdate?>(json)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Unlike checkForceUpdate, this skips the active flag and the version check; it opens the
        // URL whenever the Android entry has one, and does nothing on unparsable JSON.
        forceUpdate?.let {
            it.getAndroidPlatformUpdateInfo()?.InstallUrl?.let { installUrl ->
                openExternalUrl(activity, installUrl)
            }
        }
    }
}
