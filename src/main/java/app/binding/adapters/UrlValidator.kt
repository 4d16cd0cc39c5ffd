package app.binding.adapters

import android.content.Context
import app.preferences.PreferenceStore
import app.preferences.TimedKeyGate

/**
 * Utility for validating if API calls with the same name are being made too frequently
 */
object UrlValidator {
    /**
     * Checks if a call with the given name is repeated within the repeat interval
     *
     * @param context Application context
     * @param name Name of the call to check
     * @return true if the call is a repeat within the interval, false otherwise
     */
    fun isRepeatedCall(context: Context, name: String): Boolean {
        // Get repeat API interval from preferences
        val repeatApiInterval = PreferenceStore.getLong(
            context,
            "repeatApiInterval",
            500L
        )

        // Use the TimedKeyGate to check if this name was called too recently
        val isRepeated = TimedKeyGate.tryMark(name, repeatApiInterval)

        // Logs the interval in use (500 when no preference is stored) alongside the wall-clock
        // time.
        AppLogger.logDebug(
            "DEVLOG",
            "HRA-9032 RepeatedWithinIntervalUtil for $name? $isRepeated within $repeatApiInterval now = ${System.currentTimeMillis()}"
        )

        // This method only reports and logs the repeat. Callers decide whether to skip the call.
        if (isRepeated) {
            AppLogger.logDebug("DEVLOG", "HRA-9032 $name Repeat API call blocked!")

            // Use the AppLogger utility to record this event
            AppLogger.instance.logToContext(context, name, "Repeat API call blocked!")
        }

        // The mark is made by tryMark itself, so checking the same name twice in a row counts as a
        // call each time.
        return isRepeated
    }

    /**
     * The click guard of the banners: true when the same key (the clicked view) was already seen
     * within the repeat interval, so the click is a repeat and is dropped.
     */
    fun isValidUrl(context: Context, name: String): Boolean = isRepeatedCall(context, name)
}
