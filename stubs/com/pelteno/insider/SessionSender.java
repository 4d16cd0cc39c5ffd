// Stand-in for the Insider SDK's session sender (com.pelteno.insider.SessionSender), not the real SDK.
// The stand-in has no Insider server to post to: every send is logged and reported as an error,
// and onFinish always follows.
package com.pelteno.insider;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

class SessionSender {

    private final Context context;

    SessionSender(Context context) {
        this.context = context;
    }

    void send(JSONObject payload) {
        sendWithListener(payload, null);
    }

    void sendWithListener(JSONObject payload, SessionStateListener listener) {
        if (listener != null) listener.onStart();
        SdkLogger.logWithData(LogMessage.sessionSendFailed, Log.WARN, payload);
        if (listener != null) {
            listener.onError();
            listener.onFinish();
        }
    }
}
