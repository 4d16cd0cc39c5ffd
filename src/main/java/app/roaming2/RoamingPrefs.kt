package app.roaming2

import android.content.Context
import android.os.SystemClock
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import java.util.concurrent.TimeUnit

/**
 * The roaming screen's stored state: the wait that follows a failed roaming status check after the
 * VAS page, and whether that page was just dismissed.
 */
object RoamingPrefs {

    /**
     * How long the screen waits after a failed check before it asks for the status again.
     */
    private const val WAIT_SECONDS = 60L

    /**
     * What is left of the wait, in whole seconds despite the name (the caller converts it to
     * milliseconds). "irTimeMillis" holds the elapsed-realtime value stored when the wait began;
     * 0 means no wait is stored, one that has run out, or one from before a reboot (elapsed
     * realtime restarts then).
     */
    fun getRemainingTimeMillis(context: Context): Long {
        val startedAt = PreferenceStore.getLong(context, "irTimeMillis", 0L)
        val now = SystemClock.elapsedRealtime()
        if (startedAt <= 0L || now < startedAt) return 0L
        val remaining = WAIT_SECONDS - TimeUnit.MILLISECONDS.toSeconds(now - startedAt)
        return if (remaining > 0) remaining else 0L
    }

    /**
     * True once the roaming details screen has recorded that the VAS page was dismissed; the
     * caller removes the flag when it acts on it.
     */
    fun isVasPageDue(): Boolean = MemoryStore.get("dismissedVasPage") == true
}
