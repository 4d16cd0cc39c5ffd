package app.binding.adapters

import android.view.View

/**
 * Ignores clicks within intervalMillis of the last accepted one, and dims and disables view for
 * that time.
 */
class DebouncedClickListener(
    private val view: View, // The view to disable
    private val intervalMillis: Long,
    private val onClickListener: View.OnClickListener
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= intervalMillis) {
            lastClickTime = now

            // Disable the view immediately
            view.isEnabled = false
            // Dimming shows that the view is disabled until the delayed post below runs again.
            view.alpha = 0.5f

            // Perform the click action
            onClickListener.onClick(v)

            // Re-enable after the interval
            view.postDelayed({
                view.isEnabled = true
                view.alpha = 1f
            }, intervalMillis)
        }
    }
}
