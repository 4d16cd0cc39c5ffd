/*
 * A TimerTask that posts to the main looper and there hands the editable's text to onTextSettled
 * only if its length is at least minLength. The editable is read when that posted block runs, so
 * it gives the latest text rather than the text at scheduling time.
 */
package app.binding.adapters

import android.os.Handler
import android.os.Looper
import android.text.Editable
import java.util.TimerTask

class DelayedTextChangeTask(
    private val editable: Editable,
    private val minLength: Int,
    private val listener: DebouncedTextChangeListener
) : TimerTask() {

    override fun run() {
        Handler(Looper.getMainLooper()).post { dispatchIfLongEnough(editable, minLength, listener) }
    }

    private companion object {
        private fun dispatchIfLongEnough(editable: Editable, minLength: Int, listener: DebouncedTextChangeListener) {
            if (editable.length >= minLength) {
                listener.onTextSettled(editable.toString())
            }
        }
    }
}
