package app.faceid.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import event.Signal

/**
 * The supporting-document camera screen: its scan button, which is turned off once a picture has
 * been taken.
 */
class ActionViewModel : ViewModel() {

    /** Whether the scan button may be tapped. */
    val scanEnabled = MutableLiveData(true)

    /**
     * The scan button's disabled flag as the layout reads it: the button is enabled while this is
     * false.
     */
    val enabled: LiveData<Boolean> = scanEnabled.map { !it }

    /** Fired when the user taps scan. */
    val scanClickEvent = Signal()

    fun onActionClick() {
        if (scanEnabled.value != false) scanClickEvent.send(1)
    }
}
