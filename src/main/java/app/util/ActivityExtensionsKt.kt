package app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import app.callback.ActivityStarter

/**
 * A missing handler for the intent is swallowed, so the call silently does nothing.
 */
fun ActivityStarter.safeStartActivity(intent: Intent) {
    try {
        this.start(intent)
    } catch (ex: ActivityNotFoundException) {
        // no activity can handle the intent; ignored
    }
}
