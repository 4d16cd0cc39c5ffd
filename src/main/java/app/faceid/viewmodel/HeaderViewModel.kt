package app.faceid.viewmodel

import androidx.lifecycle.ViewModel
import event.Signal

/**
 * The result screens (verification done): their one button ends the face-id flow.
 */
class HeaderViewModel : ViewModel() {

    /** Fired when the user taps the button; the screen then returns its result to the caller. */
    val finishEvent = Signal()

    fun onRetakeClicked() {
        finishEvent.send(1)
    }
}
