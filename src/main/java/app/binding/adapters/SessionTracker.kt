/*
 * Tracks login and view-model invalidation state and sets up an analytics tracker tagged with the
 * user's IDs. The login flag lives in MemoryStore, while the invalidation time is kept in
 * preferences and compared with each view model's own time. initTracker reads the user IDs through
 * TokenReader, which parses the stored prepaid token.
 */
package app.binding.adapters

import android.content.Context
import android.text.TextUtils
import app.base.BaseViewModel
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken
import app.preferences.MemoryStore
import app.preferences.PreferenceStore

class SessionTracker
{
    private var tracker: Tracker? = null

    fun clearLoggingIn()
    {
        MemoryStore.remove("loggingIn")
    }

    fun markLoggingIn()
    {
        MemoryStore.put("loggingIn", true)
    }

    fun markViewModelsInvalid(context: Context)
    {
        PreferenceStore.putLong2(context, "invalidateViewModelsBefore", System.currentTimeMillis())
    }

    fun isLoggingIn(): Boolean
    {
        // False when the flag is absent or is not a Boolean.
        return MemoryStore.getOrDefault("loggingIn", false) as? Boolean ?: false
    }

    fun isViewModelStale(revampViewModel: BaseViewModel): Boolean
    {
        val lastInvalidateTime = revampViewModel.lastInvalidateTime
        val prevInvalidateTime = PreferenceStore.getLong2(revampViewModel.getApplication2(), "invalidateViewModelsBefore", 0L)

        // Stale only when both times are set and the view model's is older; for example, an
        // invalidation at 2000 with a view model time of 1500 gives true, and 2500 gives false.
        return prevInvalidateTime != 0L && lastInvalidateTime != 0L && lastInvalidateTime < prevInvalidateTime
    }

    fun initTracker(context: Context)
    {
        // Register the new tracker
        val analytics = GoogleAnalytics.getInstance(context)
        // Each call replaces any tracker created earlier.
        tracker = analytics.newTracker("UA-00000000-0")

        // If no user id is set yet, take it from the stored token
        val customTracker = tracker
        // IDs are set only when the tracker has no user ID yet; the same value fills &uid and
        // &cd1, and &cd10 is added only if a UUID is found.
        if (customTracker != null && TextUtils.isEmpty(customTracker.get("&uid")))
        {
            val phoenixUserId = TokenReader.readPhoenixUserId(context)

            if (phoenixUserId != null)
            {
                customTracker.set("&uid", phoenixUserId)

                customTracker.set("&cd1", phoenixUserId)

                val userUuid = TokenReader.readUserUuid(context)

                if (userUuid != null)
                {
                    customTracker.set("&cd10", userUuid)
                }
            }
        }
    }

    companion object TokenReader {
        /**
         * Any failure, whether no context, an unparseable token, or empty account or subscription
         * lists, ends in the outer catch and returns null.
         */
        fun readPhoenixUserId(context: Context?): String? {
            try {
                val token = context?.let { preferenceProvider ->
                    val prepaidToken = PreferenceStore.getString2(preferenceProvider, "prepaidToken", "")
                    try {
                        Json.decodeFromString<MicroserviceToken?>(prepaidToken)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }

                return token!!.account[0].subscriptions[0].phoenixUserId
            } catch (ex: Exception) {
                return null
            }
        }

        fun readUserUuid(context: Context?): String? {
            try {
                val token = context?.let { preferenceProvider ->
                    val prepaidToken = PreferenceStore.getString2(preferenceProvider, "prepaidToken", "")
                    try {
                        Json.decodeFromString<MicroserviceToken?>(prepaidToken)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }

                // Null when the token has no user; a missing token throws, and the outer catch
                // turns that into null.
                return token!!.user?.uuid
            } catch (ex: Exception) {
                return null
            }
        }
    }
}
