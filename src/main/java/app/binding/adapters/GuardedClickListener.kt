package app.binding.adapters

import android.view.View

/**
 * Passes on one click at a time: a click that arrives before the view has drawn its next frame
 * (a double tap, or a second tap while the first one's work is still queued) is dropped.
 */
class GuardedClickListener(private val onClickListener: View.OnClickListener) : View.OnClickListener {

    private var handling = false

    override fun onClick(v: View) {
        if (handling) return
        handling = true
        onClickListener.onClick(v)
        v.post { handling = false }
    }
}
