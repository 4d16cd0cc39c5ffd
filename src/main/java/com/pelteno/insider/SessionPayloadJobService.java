/*
 * Sends a stored session payload from a JobScheduler job. scheduleJob builds a one-shot job with
 * buildJobInfo and hands it to the system. When the job runs, onStartJob moves the work to a new
 * thread, where sendStoredSession reads the JSON from shared preferences and removes it. It then
 * either passes the payload to SessionSender or finishes the job at once. When a send starts,
 * JobCompletionCallback calls finishJob once the listener's onFinish fires, so the job stays open
 * across the send.
 */
package com.pelteno.insider;

import org.json.JSONObject;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;

public class SessionPayloadJobService extends JobService {

    private static JobInfo.Builder buildJobInfo(Context context, long delaySec) {
        try {
            // Random seven-digit job id
            int JOB_ID = new Random().nextInt(9000000) + 1000000;
            // Because the id is drawn anew on each call, repeated scheduleJob calls normally yield
            // separate jobs rather than one replacing another.
            ComponentName jobService = new ComponentName(context, SessionPayloadJobService.class);
            // For example, a delay of 3 seconds gives a 3000 ms minimum latency and an 8000 ms
            // deadline.
            long delayMs = delaySec * 1000L;
            // The deadline lies five seconds after the minimum delay
            JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, jobService)
                    .setMinimumLatency(delayMs)
                    .setOverrideDeadline(delayMs + 5000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            builder.setRequiresBatteryNotLow(false);
            return builder;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            // Returning null makes scheduleJob skip scheduling.
            return null;
        }
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        try {
            // JobService callbacks run on the main thread, so the send is moved off it.
            new Thread(() -> sendStoredSession(params)).start();
        } catch (Exception e) {
            finishJob(params);
            Insider.Instance.putException(e);
        }
        // True tells the system the work continues after this returns; finishJob must be called
        // later on every path to release the job.
        return true;
    }


    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the system not to reschedule a job it stops early.
        return false;
    }

    final void finishJob(JobParameters params) {
        try {
            // Passing false means the job is not rescheduled, so a failed send is not retried
            // through this job.
            jobFinished(params, false);
            SdkLogger.log(LogMessage.sessionPayloadServiceIsStopped, Log.INFO);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    private void sendStoredSession(JobParameters params) {
        try {
            SharedPreferences prefs = SharedPreferencesHelper.getPreferences(getApplicationContext(), SdkPrefsKey.INSIDER.getValue());
            // Sets the shared debug flag from preferences before further logging, defaulting to
            // false.
            DebugConfig.debugMode = prefs.getBoolean(PrefsKey.DEBUG_MODE.getKey(), false);
            String key = PrefsKey.STORED_LATEST_SESSION_DATA.getKey();
            String jsonData = prefs.getString(key, null);

            boolean isEmpty = jsonData == null || jsonData.isEmpty();
            // Stops early only when there is no data and the SDK is frozen; stored data is still
            // sent while frozen.
            if (isEmpty && Insider.Instance.isSdkFrozen()) {
                SdkLogger.logWithMessage(LogMessage.sessionPayloadServiceIsStopped, Log.INFO, "SDK is disabled and no stored data");
                SessionPayloadJobService.this.finishJob(params);
                return;
            }

            // commit writes synchronously, so the payload is gone before the send starts and a
            // later run will not send it again, even if this one fails.
            prefs.edit().remove(key).commit();

            JSONObject jsonObject;
            try {
                // Malformed JSON is reported and treated like missing data, which finishes the job
                // below.
                jsonObject = jsonData != null && !jsonData.isEmpty() ? new JSONObject(jsonData) : null;
            } catch (Exception e) {
                jsonObject = null;
                Insider.Instance.putException(e);
            }

            // An empty object also counts as nothing to send.
            if (jsonObject != null && jsonObject.length() > 0) {
                SdkLogger.log(LogMessage.sessionPayloadServiceIsRunning, Log.INFO);
                SdkLogger.logWithData(LogMessage.sessionStopRequest, Log.INFO, jsonObject);

                // finishJob is not called here; the callback calls it from onFinish.
                new SessionSender(getApplicationContext())
                        .sendWithListener(jsonObject, new JobCompletionCallback(SessionPayloadJobService.this, params));
            } else {
                SdkLogger.log(LogMessage.sessionPayloadServiceIsRunningButNotFoundStoredData, Log.INFO);
                SessionPayloadJobService.this.finishJob(params);
            }
        } catch (Exception e) {
            // Any failure above still ends the job before the exception is reported.
            finishJob(params);
            Insider.Instance.putException(e);
        }
    }

    static void scheduleJob(Context context, long delaySec) {
        try {
            JobInfo.Builder infoBuilder = buildJobInfo(context, delaySec);
            // A null builder means buildJobInfo already reported an exception.
            if (infoBuilder != null) {
                ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE))
                        .schedule(infoBuilder.build());
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }
}
