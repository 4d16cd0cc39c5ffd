package app.services

import android.content.Context
import app.binding.adapters.SessionTracker

/**
 * Sets the app's services up for a new session, once the old session's data is cleared.
 */
object AppServices {
    fun setUp(context: Context) {
        // View models cached in the old session count as stale from now on, so each screen
        // loads afresh (SessionTracker.isViewModelStale reads this time).
        SessionTracker().markViewModelsInvalid(context)
    }
}
