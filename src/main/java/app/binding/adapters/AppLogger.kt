package app.binding.adapters

import android.content.Context

/**
 * Every method discards its input, so nothing passed here is recorded anywhere.
 */
object AppLogger {
    // The same object for the callers that ask for it as an instance.
    val instance: AppLogger get() = this


    /**
     * JvmStatic lets Java callers use AppLogger.logDebug without the INSTANCE reference.
     */
    @JvmStatic
    fun logDebug(tag: String?, msg: String?) {
        // No-op
    }

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) {
        // No-op
    }

    @JvmStatic
    fun logWarning(tag: String?, msg: String?) {
        // No-op
    }

    @JvmStatic
    fun logError(tag: String?, msg: String?, t: Throwable?) {
        // No-op
    }

    @JvmStatic
    fun logTrace(tag: String?, msg: String?) {
        // No-op
    }

    fun logEvent(context: Context, tag: String, msg: String) {
        // No-op
    }

    fun logMessage(tag: String?) {
        // No-op
    }

    fun logToContext(context: Context, tag: String, msg: String) {
        // No-op
    }
}
