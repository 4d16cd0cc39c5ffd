package app.faceid.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albelio.maxis.faceid.model.request.Face
import com.albelio.maxis.faceid.model.request.RecognitionRequest
import com.albelio.maxis.faceid.model.response.PuzzleResponse
import com.albelio.maxis.faceid.model.response.RecognitionResponse
import com.albelio.maxis.faceid.models.LivelinessState
import face.detection.SingleLiveEvent
import kotlinx.coroutines.launch
import network.ApiResult
import repository.FaceIdRepository

class LivenessViewModel2 : ViewModel() {

    // -------------------------------------------------------------------------
    // Internal state
    // -------------------------------------------------------------------------

    private var hasStarted = false
    private var submitted  = false

    private val captureTrigger = SingleLiveEvent<Int>()

    // -------------------------------------------------------------------------
    // Internal data holders
    // -------------------------------------------------------------------------

    val faceBitmap = MutableLiveData<Bitmap?>(null)
    val capturedImage = MutableLiveData<Bitmap?>(null)
    val frames: MutableList<Double> = ArrayList()
    /** Per-frame detection results accumulated during capture. */
    val faces: MutableList<Face> = ArrayList()

    // -------------------------------------------------------------------------
    // Public state
    // -------------------------------------------------------------------------

    val state = MutableLiveData(LivelinessState.Initializing)
    val verdict = MutableLiveData("fail")
    val progress = MutableLiveData(0f)
    private val faceCount = MutableLiveData(0)
    val capturing = MutableLiveData(false)
    val ready     = MutableLiveData(false)
    /** True when not capturing. */
    val idle      = MutableLiveData(true)
    val enabled   = MutableLiveData(true)

    /**
     * Set by [finishOnce]; cleared by [resetFinished].
     */
    val finished = MutableLiveData(false)

    /** Fired by [retry]. */
    val retryTrigger = SingleLiveEvent<Int>()

    /** Latest result of the face recognition request. */
    val recognitionResult = MutableLiveData<ApiResult<RecognitionResponse>?>()



    /** Resets [finished]. */
    fun resetFinished() {
        finished.setValue(false)
    }

    /**
     * Posts a retry event to [retryTrigger].
     */
    fun retry() {
        retryTrigger.value = 1
    }

    // -------------------------------------------------------------------------
    // Liveness flow
    // -------------------------------------------------------------------------

    /**
     * Moves to the Ready state and clears all captured frames and progress.
     */
    fun resetLiveness() {
        state.setValue(LivelinessState.Ready)
        idle.setValue(true)
        enabled.setValue(true)
        capturing.setValue(false)
        ready.setValue(true)
        faceCount.setValue(0)
        progress.setValue(0f)
        frames.clear()
        faces.clear()
    }

    /**
     * Sets [ready].
     */
    fun markReady() {
        ready.setValue(true)
    }

    /**
     * Sets [finished] only on the first call; later calls do nothing.
     */
    fun finishOnce() {
        // hasStarted is set only here and nothing clears it, so after resetFinished a later
        // finishOnce will not set finished again.
        if (!hasStarted) {
            hasStarted = true
            finished.setValue(true)
        }
    }

    /**
     * Moves to the Capturing state and clears previously captured frames.
     */
    fun startCapture() {
        state.setValue(LivelinessState.Capturing)
        idle.setValue(false)
        enabled.setValue(false)
        capturing.setValue(true)
        faceCount.setValue(0)
        progress.setValue(0f)
        frames.clear()
        faces.clear()
    }

    /**
     * Records a frame's scores (scaled to 0–100) and updates the count and progress.
     * A frame counts as a success when the first score is at most 40.
     */
    fun addFace(businessMinScore: Double, portraitMinScore: Double, deviceImage: Bitmap?) {
        // Scores are scaled by 100 and truncated toward zero, so 0.409 becomes 40 and still counts
        // as a success, while 0.41 becomes 41 and fails.
        val businessScore = (businessMinScore * 100).toInt()
        val portraitScore = (portraitMinScore * 100).toInt()
        // The cut-off is inclusive: a scaled score of exactly 40 is a success.
        val status = if (businessScore <= 40) "Success" else "Fail"
        faces += Face(status = status, rScore = businessScore, pScore = portraitScore, faceImage = deviceImage)
        faceCount.setValue(faces.size)
        // Five frames make full progress: three frames give 0.6. The value is not capped, so a
        // sixth frame gives 1.2.
        progress.setValue(faces.size.toFloat() / 5)
    }

    /**
     * Moves to the Done state, evaluates all captured frames and updates [verdict].
     */
    fun finishCapture() {
        state.setValue(LivelinessState.Done)

        val numSuccess = faces.count { it.status == "Success" }
        // The verdict needs at least three successful frames, however many frames were captured in
        // total.
        verdict.setValue(if (numSuccess >= 3) "success" else "fail")



        // This must run after the verdict is posted, because trimFaces chooses which frames to
        // keep by reading that verdict.
        trimFaces()
    }

    /**
     * Splits [faces] into success and fail frames and repopulates it as:
     *  - "success" verdict → up to 3 success frames
     *  - "fail" verdict    → up to 3 frames (fails first, top-up with successes)
     *  - else              → first 3 frames as-is
     */
    private fun trimFaces() {
        val successes = faces.filter { it.status == "Success" }
        val fails     = faces.filter { it.status == "Fail" }

        // The else branch handles any verdict other than "success" or "fail" by keeping the first
        // three frames in capture order.
        val trimmed = when (verdict.value) {
            "success" -> successes.take(3)
            "fail"    -> {
                val chosen = fails.take(3)
                // With one fail and four successes, the list keeps that fail plus two successes,
                // so it never holds more than three frames.
                chosen + successes.take(3 - chosen.size)
            }
            else -> faces.take(3)
        }
        faces.clear()
        faces.addAll(trimmed)
    }

    /**
     * Computes a single [Face] with average scores from the current [faces] list.
     */
    private fun computeFace(): Face {
        // An empty list gives a Fail summary with zero scores instead of averaging no values.
        if (faces.isEmpty()) return Face(status = "Fail", rScore = 0, pScore = 0)
        // The averages cover only the frames left after trimFaces when finishCapture has run, not
        // every captured frame.
        val avgBiz = faces.map { it.rScore }.average().toInt()
        val avgPht = faces.map { it.pScore }.average().toInt()
        // The summary cut-off is strict and lower than the per-frame one. Frames scored 30 and 45
        // average 37, which fails here even though one frame passed alone.
        val status = if (avgBiz < 35) "Success" else "Fail"
        return Face(status = status, rScore = avgBiz, pScore = avgPht)
    }

    // -------------------------------------------------------------------------
    // API call 1 — Record check
    // -------------------------------------------------------------------------

    /** Fired by [submitRecord]. */
    val submitTrigger = SingleLiveEvent<Int>()

    /** Raw API result (Loading → Success / Error) for record submission. */
    val recordResult = MutableLiveData<ApiResult<PuzzleResponse>>()

    val captureStatus = MutableLiveData<String?>(null)

    /** The second status line: the result of the current step, empty when it has none. */
    val livenessResult = MutableLiveData<String?>(null)

    fun submitRecord(recordId: String, docType: String) {
        // submitted is only ever set to true and resetLiveness does not clear it, so on one
        // instance only the first call fires the trigger and makes the request.
        if (submitted) return
        submitted = true
        submitTrigger.value = 1
        viewModelScope.launch {
            recordResult.postValue(ApiResult.loading(null))
            try {
                val response = FaceIdRepository.verifyRecord(recordId, docType)
                recordResult.postValue(
                    if (response.isSuccessful) ApiResult.success(response.body()) else ApiResult.error(response, null)
                )
            } catch (e: Exception) {
                recordResult.postValue(ApiResult.exception(e))
            }
        }
    }

    // -------------------------------------------------------------------------
    // API call 2 — Face recognition
    // -------------------------------------------------------------------------

    /**
     * Performs face recognition using the [computeFace] summary and the current
     * [verdict], and posts the result to [recognitionResult].
     */
    fun recognizeFace(recordId: String, image: String) {
        viewModelScope.launch {
            recognitionResult.postValue(ApiResult.loading(null))
            try {
                val request = RecognitionRequest(
                    recordId = recordId,
                    image = image,
                    source = "mobile",
                    livelinessState = verdict.value ?: "fail",
                    faces = computeFace()
                )
                val response = FaceIdRepository.recognizeFace(request)
                recognitionResult.postValue(
                    if (response.isSuccessful) ApiResult.success(response.body()) else ApiResult.error(response, null)
                )
            } catch (e: Exception) {
                recognitionResult.postValue(ApiResult.exception(e))
            }
        }
    }
}
