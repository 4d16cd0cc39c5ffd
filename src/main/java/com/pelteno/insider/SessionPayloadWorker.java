/*
 * Performs the same stored-session send as the job service, but through WorkManager. enqueueWork
 * queues one shared request under a fixed unique name. doWork later reads the JSON payload from
 * shared preferences, deletes it and sends it with SessionSender. Every path of doWork that
 * returns reports success.
 */
package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SessionPayloadWorker extends Worker {

    private static final Constraints constraints = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();

    // Runs twelve seconds after being enqueued, once a network connection exists
    private static final OneTimeWorkRequest workRequest =
            new OneTimeWorkRequest.Builder(SessionPayloadWorker.class)
                    .setConstraints(constraints)
                    .setInitialDelay(12, TimeUnit.SECONDS)
                    .build();

    public SessionPayloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    static void prepare() {
    }

    static void enqueueWork(Context context) {
        // A null context makes enqueueWork a silent no-op.
        if (context == null) {
            return;
        }
        try {
            // KEEP leaves an already queued request with the same name in place
            WorkManager.getInstance(context).enqueueUniqueWork("__session_payload_worker",
                    ExistingWorkPolicy.KEEP, workRequest);
            // Logged even when KEEP leaves an earlier request in place and nothing new is queued.
            SdkLogger.log(LogMessage.sessionPayloadWorkerScheduled, Log.INFO);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        SdkLogger.log(LogMessage.sessionPayloadWorkerStarted, Log.INFO);

        Context applicationContext = getApplicationContext();
        SharedPreferences prefs = SharedPreferencesHelper.getPreferences(applicationContext, SdkPrefsKey.INSIDER.getValue());
        // Sets the shared debug flag from preferences before the rest of the run, defaulting to
        // false.
        DebugConfig.debugMode = prefs.getBoolean(PrefsKey.DEBUG_MODE.getKey(), false);
        String key = PrefsKey.STORED_LATEST_SESSION_DATA.getKey();
        String jsonData = prefs.getString(key, null);

        boolean isEmpty = jsonData == null || jsonData.isEmpty();
        if (isEmpty) {
            // This check has its own try, so if isSdkFrozen throws, the worker carries on as if
            // the SDK were not frozen.
            try {
                if (Insider.Instance.isSdkFrozen()) {
                    SdkLogger.logWithMessage(LogMessage.sessionPayloadWorkerStopped, Log.INFO, "SDK is disabled and no stored data");
                    return Result.success();
                }
            } catch (Exception e) {
                Insider.Instance.putException(e);
            }
        }

        // The payload is removed before parsing or sending, so a failed parse or send loses it
        // instead of repeating it on the next run.
        prefs.edit().remove(key).commit();

        JSONObject jsonObject;
        try {
            // Parse failures are reported and leave jsonObject null, which falls through to the
            // nothing-to-send branch.
            jsonObject = jsonData != null && !jsonData.isEmpty() ? new JSONObject(jsonData) : null;
        } catch (Exception e) {
            jsonObject = null;
            Insider.Instance.putException(e);
        }

        if (jsonObject != null && jsonObject.length() != 0) {
            SdkLogger.log(LogMessage.sessionPayloadWorkerSendingData, Log.INFO);
            SdkLogger.logWithData(LogMessage.sessionStopRequest, Log.INFO, jsonObject);
            // Success is returned once send returns; doWork never asks WorkManager for a retry.
            new SessionSender(getApplicationContext()).send(jsonObject);
            SdkLogger.log(LogMessage.sessionPayloadWorkerStopped, Log.INFO);
            return Result.success();
        }

        // Reached for missing, empty or unparsable data alike.
        SdkLogger.log(LogMessage.sessionPayloadWorkerNothingToSend, Log.INFO);
        SdkLogger.log(LogMessage.sessionPayloadWorkerStopped, Log.INFO);
        return Result.success();
    }
}
