/*
 * Drives a face liveness capture session and sends its outcome for recognition. startCapture
 * clears earlier samples, and addFace records one Face per frame from head rotation and updates
 * progress. finishCapture then decides the overall pass or fail and trims the samples, and
 * recognize sends that status with a summary face built from the samples. The order matters,
 * because finishCapture sets livenessStatus and cuts the list that peekFace reads. All LiveData
 * here except the recognition result is set with value, so those methods must run on the main
 * thread.
 */
package app.faceid.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.FaceIdApi

import com.albelio.maxis.faceid.model.request.Face
import com.albelio.maxis.faceid.model.request.RecognitionRequest
import com.albelio.maxis.faceid.model.response.RecognitionResponse
import com.albelio.maxis.faceid.models.AILivelinessState

import event.Signal

import kotlinx.coroutines.launch

import network.ApiResult

class LivenessViewModel : ViewModel() {

    private val livenessState = MutableLiveData(AILivelinessState.Ready)
    val state: MutableLiveData<AILivelinessState> = livenessState
    private val showHint = MutableLiveData(true)
    val hintVisible: MutableLiveData<Boolean> = showHint
    private val showTips = MutableLiveData(true)
    val tipVisible: MutableLiveData<Boolean> = showTips
    private val isCapturing = MutableLiveData(false)
    val capturing: MutableLiveData<Boolean> = isCapturing
    private val confirmMode = MutableLiveData(false)
    val enabled: MutableLiveData<Boolean> = confirmMode
    private val overallStatus = MutableLiveData("fail")
    val livenessStatus: MutableLiveData<String> = overallStatus

    private val done = MutableLiveData(0)
    private val liveProgress = MutableLiveData(0f)
    val progress: MutableLiveData<Float> = liveProgress
    private val photoList: MutableList<Face> = mutableListOf()
    val faces: List<Face> = photoList

    private val frameImage = MutableLiveData<String?>(null)
    val frameSnapshot: MutableLiveData<String?> = frameImage
    private val ktpImage = MutableLiveData<String?>(null)
    val faceImage: MutableLiveData<String?> = ktpImage
    private val signalFinish = Signal()
    val captureSignal: Signal = signalFinish
    private val recognizeResult = MutableLiveData<ApiResult<RecognitionResponse>>()
    val resultStore: MutableLiveData<ApiResult<RecognitionResponse>> = recognizeResult
    private val faceLog: MutableList<Double> = mutableListOf()
    val captureLog: MutableList<Double> = faceLog
    private val fetchedData = MutableLiveData<Bitmap?>(null)
    val recordResult: MutableLiveData<Bitmap?> = fetchedData

    // Summary face built from the highest scores of all captured faces
    private val peekFace: Face
        get() {
            // With no faces, the summary is a failing face with zero scores. Otherwise each
            // maximum is taken on its own, so rScore and pScore may come from different faces. For
            // example, rScores 20 and 50 give 50, which is not below 35, so the summary fails.
            if (photoList.isEmpty()) return Face("Fail", 0, 0)
            val rMax = photoList.maxOf { it.rScore }
            val pMax = photoList.maxOf { it.pScore }

            return Face(if (rMax < 35) "Success" else "Fail", rMax, pMax)
        }

    /**
     * Unlike startCapture, this restores the hint and tips and sets enabled to true.
     */
    fun resetReady() {
        livenessState.value = AILivelinessState.Ready
        showHint.value = true
        showTips.value = true
        isCapturing.value = false
        confirmMode.value = true
        done.value = 0
        liveProgress.value = 0f
        faceLog.clear()
        photoList.clear()
    }

    fun showTips() {
        confirmMode.value = true
    }

    fun startCapture() {
        livenessState.value = AILivelinessState.Capturing
        showHint.value = false
        showTips.value = false
        isCapturing.value = true
        done.value = 0
        liveProgress.value = 0f
        faceLog.clear()
        photoList.clear()
    }

    fun addFace(rotatey: Double, rotatez: Double, image: Bitmap?) {
        // Rotations are scaled by 100 and truncated toward zero. So 0.409 becomes 40 and passes
        // the 40 limit, while 0.45 becomes 45 and fails; negative rotations always pass this
        // check.
        val ry = (rotatey * 100).toInt()
        val rz = (rotatez * 100).toInt()
        photoList.add(Face(if (ry <= 40) "Success" else "Fail", ry, rz, image))

        done.value = photoList.size
        // Progress assumes five frames: three faces give 0.6. It is not capped, so a sixth face
        // gives 1.2.
        liveProgress.value = photoList.size.toFloat() / 5
    }

    fun finishCapture() {
        livenessState.value = AILivelinessState.Done

        // At least three passing faces make the session succeed; for example, two passes and four
        // failures give fail.
        val passCount = photoList.count { it.status == "Success" }
        overallStatus.value = if (passCount >= 3) "success" else "fail"

        // Keep at most three faces, preferring those that match the overall result
        val passed = photoList.filter { it.status == "Success" }
        val failed = photoList.filter { it.status == "Fail" }
        // On success the first three passes are kept. On fail, up to three failures come first and
        // passes fill the rest; for example, one failure and two passes keep all three.
        val filtered = when (overallStatus.value) {
            "success" -> passed.take(3)
            "fail" -> {
                val failedTop = failed.take(3)
                failedTop + passed.take(3 - failedTop.size)
            }
            else -> photoList.take(3)
        }

        photoList.clear()
        photoList.addAll(filtered)
    }

    fun recognize(recordId: String, image: String) {
        // peekFace and livenessStatus are read when the coroutine runs, so they reflect the list
        // as trimmed by finishCapture if that ran first.
        viewModelScope.launch {
            recognizeResult.postValue(ApiResult.loading(null))
            try {
                val request = RecognitionRequest(
                    recordId,
                    image,
                    "mobile",
                    overallStatus.value ?: "fail",
                    peekFace
                )

                val result = FaceIdApi.recognizeFace(request)

                if (result.isSuccessful) {
                    recognizeResult.postValue(ApiResult.success(result.body()))
                } else {
                    recognizeResult.postValue(ApiResult.error(result, null))
                }
            } catch (e: Exception) {
                recognizeResult.postValue(ApiResult.exception(e))
            }
        }
    }

}
