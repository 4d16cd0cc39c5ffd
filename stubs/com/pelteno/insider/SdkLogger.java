// Stand-in for the Insider SDK's logger (com.pelteno.insider.SdkLogger), not the real SDK: messages
// below WARN are written only in debug mode.
package com.pelteno.insider;

import android.util.Log;

import org.json.JSONObject;

class SdkLogger {

    private static final String TAG = "Insider";

    static void log(LogMessage message, int level) {
        logWithMessage(message, level, null);
    }

    static void logWithMessage(LogMessage message, int level, String text) {
        if (level < Log.WARN && !DebugConfig.debugMode) return;
        Log.println(level, TAG, text == null ? message.name() : message.name() + ": " + text);
    }

    static void logWithData(LogMessage message, int level, JSONObject data) {
        logWithMessage(message, level, String.valueOf(data));
    }
}
