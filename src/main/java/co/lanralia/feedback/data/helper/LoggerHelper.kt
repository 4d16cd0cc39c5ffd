package co.lanralia.feedback.data.helper

import android.util.Log

/**
 * LoggerHelper class created for logging messages to logcat
 * */
object LoggerHelper {

    /**
     * All SDK messages share one logcat tag, with the caller's tag folded into the message.
     */
    fun log(tag: String, message: String) {
        Log.d("LANRALIA_SDK", "$tag: $message")
    }
}
