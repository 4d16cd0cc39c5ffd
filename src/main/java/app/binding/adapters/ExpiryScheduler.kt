package app.binding.adapters

import java.util.Calendar

/**
 * Sets the reminder that fires when rewards are about to expire, at the given time.
 */
interface ExpiryScheduler {
    fun schedule(calendar: Calendar)
}
