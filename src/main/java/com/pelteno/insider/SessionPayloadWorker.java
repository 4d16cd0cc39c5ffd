package com.pelteno.insider;

import Q1.O_2;
import Q1.d_2;
import Q1.j_2;
import Q1.w_2;
import Q1.y_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.c_2;

import java.util.concurrent.TimeUnit;

import json.JsonPayload;

/**
 * WorkManager counterpart of SessionPayloadJobService, reading and clearing the same preference
 * key.
 */
public class SessionPayloadWorker extends Worker {

    /**
     * Built once and shared, so every enqueue uses the same constraints and request object.
     */
    private static final d_2 constraints = new d_2.a_2()
            .b(w_2.CONNECTED)
            .a();

    // Runs twelve seconds after being enqueued, once a network connection exists
    private static final y_2 workRequest =
            new y_2.a_2(SessionPayloadWorker.class)
                    .h(constraints)
                    .j(12, TimeUnit.SECONDS)
                    .a();

    public SessionPayloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    static void prepare() {
    }

    /**
     * A null context is ignored silently.
     */
    static void enqueueWork(Context context) {
        if (context == null) {
            return;
        }
        try {
            // KEEP leaves an already queued request with the same name in place
            O_2.g(context).e("__session_payload_worker",
                    j_2.KEEP, workRequest);
            SdkLogger.log(LogMessage.sessionPayloadWorkerScheduled, Log.INFO);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    @Override
    public c_2.a_2 l() {
        SdkLogger.log(LogMessage.sessionPayloadWorkerStarted, Log.INFO);

        Context applicationContext = this.a();
        SharedPreferences prefs = SharedPreferencesHelper.getPreferences(applicationContext, SdkPrefsKey.INSIDER.getValue());
        DebugConfig.debugMode = prefs.getBoolean(PrefsKey.DEBUG_MODE.getKey(), false);
        String key = PrefsKey.STORED_LATEST_SESSION_DATA.getKey();
        // Unlike the job service, there is no outer try here, so an exception from the preferences
        // propagates out of the worker.
        String jsonData = prefs.getString(key, null);

        boolean isEmpty = jsonData == null || jsonData.isEmpty();
        if (isEmpty) {
            // If the frozen check throws, the exception is recorded and processing continues as if
            // the SDK were not frozen.
            try {
                if (Insider.Instance.isSdkFrozen()) {
                    SdkLogger.logWithMessage(LogMessage.sessionPayloadWorkerStopped, Log.INFO, "SDK is disabled and no stored data");
                    return c_2.a_2.a();
                }
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
        }

        // Cleared before sending, so the payload is attempted once. A failed send is not retried
        // from storage.
        prefs.edit().remove(key).commit();

        JsonPayload jsonObject;
        try {
            jsonObject = jsonData != null && !jsonData.isEmpty() ? new JsonPayload(jsonData) : null;
        } catch (Exception e) {
            jsonObject = null;
            Insider.Instance.putException(e);
        }

        if (jsonObject != null && jsonObject.length() != 0) {
            SdkLogger.log(LogMessage.sessionPayloadWorkerSendingData, Log.INFO);
            SdkLogger.logWithData(LogMessage.sessionStopRequest, Log.INFO, jsonObject);
            // No listener is passed, and the same result is returned whatever the send does.
            new SessionSender(this.a()).send(jsonObject);
            SdkLogger.log(LogMessage.sessionPayloadWorkerStopped, Log.INFO);
            return c_2.a_2.a();
        }

        SdkLogger.log(LogMessage.sessionPayloadWorkerNothingToSend, Log.INFO);
        SdkLogger.log(LogMessage.sessionPayloadWorkerStopped, Log.INFO);
        return c_2.a_2.a();
    }
}
