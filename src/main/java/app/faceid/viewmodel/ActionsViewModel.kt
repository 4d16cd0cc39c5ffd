package app.faceid.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import event.Signal

/**
 * The face-id tips screen: the user acknowledges the tips with its one button.
 */
class ActionsViewModel : ViewModel() {

    private val acknowledged = Signal()

    /** Fired each time the user acknowledges the tips. */
    fun acknowledgeEvent(): LiveData<Int> = acknowledged

    /** The button's action. */
    fun runAction() {
        acknowledged.send(1)
    }
}
