package app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * A missing handler for the intent is swallowed, so the call silently does nothing.
 */
fun ActivityResultLauncher<Intent>.safeStartActivity(intent: Intent) {
    try {
        this.launch(intent)
    } catch (ex: ActivityNotFoundException) {
        // no activity can handle the intent; ignored
    }
}
