/*
 * Follows activities through the platform's activity lifecycle callbacks, keeping the latest
 * created, started or resumed activity in currentActivity and logging start, stop and destroy
 * events. Pause and save-state callbacks change nothing, and a destroy of any activity clears both
 * fields.
 */
package co.lanralia.feedback.data.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * ApplicationLifecycleHelper class to get references of Context and Activity objects
 * */
class ApplicationLifecycleHelper : Application.ActivityLifecycleCallbacks {

    companion object {
        private val TAG = ApplicationLifecycleHelper::class.java.simpleName
    }

    var currentActivity: Activity? = null
    var currentContext: Context? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        // Logs an application start on every activity start; the assignment inside it matches the
        // next line.
        onApplicationStarted(activity)
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // Logs an application stop on each activity stop, even when another activity is still
        // running.
        onApplicationStopped()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared on any destroy, so an older activity destroyed after a newer one resumed leaves
        // currentActivity null.
        currentActivity = null
        currentContext = null

        LoggerHelper.log(TAG, "Activity Destroyed")
    }

    private fun onApplicationStarted(activity: Activity) {
        currentActivity = activity

        LoggerHelper.log(TAG, "Application Did Start")
    }

    private fun onApplicationResumed(activity: Activity) {
        // do nothing
    }

    private fun onApplicationPaused() {
        currentActivity = null

        LoggerHelper.log(TAG, "Application Did Pause")
    }

    private fun onApplicationStopped() {
        LoggerHelper.log(TAG, "Application Did Stop")
    }
}
