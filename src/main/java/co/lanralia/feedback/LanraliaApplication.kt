package co.lanralia.feedback

import android.app.Application

import co.lanralia.feedback.data.helper.ApplicationLifecycleHelper

/**
 * LanraliaApplication created to register ActivityLifecycleCallbacks for every launched activities
 * */
abstract class LanraliaApplication : Application() {

    /**
     * Calls super first so the base Application is set up before lifecycle callbacks are
     * registered.
     */
    override fun onCreate() {
        super.onCreate()

        // Registering ActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(ApplicationLifecycleHelper())
    }
}
