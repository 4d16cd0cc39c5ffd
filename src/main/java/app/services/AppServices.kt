package app.services

import android.app.Application
import android.content.Context
import app.di.AppModules
import org.koin.core.error.KoinAppAlreadyStartedException

/**
 * Sets the app's services up for the next screen after the session data was cleared.
 */
object AppServices {
    fun setUp(context: Context) {
        // The dependencies are started once per process; when they already run they are kept.
        try {
            AppModules.initDependencies(context.applicationContext as Application)
        } catch (e: KoinAppAlreadyStartedException) {
        }
    }
}
