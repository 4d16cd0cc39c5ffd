package viewmodel

import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.albelio.maxis.faceid.model.request.RecognitionRequest
import com.albelio.maxis.faceid.model.response.RecognitionResponse
import com.albelio.maxis.faceid.models.LivelinessState

import face.detection.SingleLiveEvent

import kotlinx.coroutines.launch

import network.ApiResult

import repository.FaceIdRepository

/**
 * State of the puzzle liveliness screen (ui.LivelinessFragment): the steps of the puzzle the back
 * end asked for (look straight, left, right), the step shown now, its prompt and icons, and the
 * result of the face recognition call the captured faces are sent to.
 */
class LivelinessViewModel : ViewModel() {

    /** The steps still to be shown, in the order the puzzle gave them. */
    val puzzle: MutableList<LivelinessState> = mutableListOf()

    val currentState = MutableLiveData(LivelinessState.Initializing)
    val promptMessage = MutableLiveData<String?>()
    val capturedImageMessage = MutableLiveData<String?>()
    /** The icon on the action button: the face to centre, then the play mark while a capture waits. */
    val actionButtonIcon = MutableLiveData<Drawable?>()
    /** The picture of the head position the current step asks for. */
    val actionButtonText = MutableLiveData<Drawable?>()

    /** Fired once per tap on the scan button, while the sequence has not started yet. */
    val scanClicked = SingleLiveEvent<Unit>()

    /** Latest result of the face recognition request; null once it has been handled. */
    val recognitionResult = MutableLiveData<ApiResult<RecognitionResponse>?>()

    /**
     * Turns the puzzle's step names ("straight", "left", "right", with or without a "face"
     * prefix, in any case) into their states; a name that is none of the three is skipped.
     */
    fun setPuzzle(steps: List<String>) {
        puzzle.clear()
        steps.forEach { step ->
            val name = step.trim().lowercase().removePrefix("face")
            PUZZLE_STEPS.firstOrNull { it.name.equals("Face$name", ignoreCase = true) }
                ?.let { puzzle.add(it) }
        }
    }

    /**
     * The scan button starts the sequence only from the Started state and only when the puzzle has
     * a step, so a second tap while the steps run does nothing.
     */
    fun onScanClick() {
        if (currentState.value == LivelinessState.Started && puzzle.isNotEmpty()) {
            scanClicked.value = Unit
        }
    }

    /** Sends the captured faces for recognition, posting loading, then success or error. */
    fun getRecognitionResult(request: RecognitionRequest) {
        viewModelScope.launch {
            recognitionResult.postValue(ApiResult.loading(null))
            try {
                val response = FaceIdRepository.recognizeFace(request)
                recognitionResult.postValue(
                    if (response.isSuccessful) ApiResult.success(response.body()) else ApiResult.error(response, null)
                )
            } catch (e: Exception) {
                recognitionResult.postValue(ApiResult.exception(e))
            }
        }
    }

    companion object {
        private val PUZZLE_STEPS = listOf(
            LivelinessState.FaceStraight,
            LivelinessState.FaceLeft,
            LivelinessState.FaceRight
        )
    }
}
