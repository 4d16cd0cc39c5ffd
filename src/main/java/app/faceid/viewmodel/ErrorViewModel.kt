package app.faceid.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.albelio.maxis.faceid.models.FaceIDError
import event.Signal

/**
 * The face-id error screen: the error shown, and its two actions, the main button (go back and
 * retry, or finish) and the icon that opens the video guide.
 */
class ErrorViewModel : ViewModel() {

    /** The error shown; null when the screen was opened without one. */
    val error = MutableLiveData<FaceIDError?>(null)

    /** The same error, as the HRA error layout names it. */
    val errorInfo: MutableLiveData<FaceIDError?> get() = error

    /** Fired by the main button; the screen decides between retrying and finishing. */
    val retryEvent = Signal()

    /** Fired by the video-guide icon. */
    val videoGuideEvent = Signal()

    fun onActionClicked() {
        retryEvent.send(1)
    }

    fun onCloseClicked() {
        videoGuideEvent.send(1)
    }

    fun onPrimaryButtonClick() = onActionClicked()

    fun onActionIconClick() = onCloseClicked()
}
