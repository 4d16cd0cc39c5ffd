package app.faceid.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.FaceIdApi
import app.StringIds
import com.albelio.maxis.faceid.model.request.DocAuthRequest
import com.albelio.maxis.faceid.model.request.DocAuthResultRequest
import com.albelio.maxis.faceid.model.response.DocAuthResponse
import com.albelio.maxis.faceid.model.response.DocAuthResultResponse
import event.Signal
import kotlinx.coroutines.launch
import network.ApiResult

/**
 * The scanned-document preview: rescan or confirm, and on confirm the authenticity check
 * (doc-auth) and then its result.
 */
class DocumentCaptureViewModel : ViewModel() {

    /** Fired when the user asks to scan the document again. */
    val rescanClicks = Signal()

    /** Fired when the user confirms the scanned document. */
    val confirmClicks = Signal()

    /** The hints shown under the card frame, for a MyKad and for a passport. */
    val cardSizeSpec = MutableLiveData(CardSizeSpec(StringIds.myKadHint, StringIds.passportHint))

    /** [cardSizeSpec], as the HRA preview layout names it. */
    val cardSize: LiveData<CardSizeSpec> get() = cardSizeSpec

    /** The doc-auth call: loading, then the response or the failure. */
    val docAuthResponses = MutableLiveData<ApiResult<DocAuthResponse>?>(null)

    /** The doc-auth result call: loading, then the response or the failure. */
    val docAuthResultResponses = MutableLiveData<ApiResult<DocAuthResultResponse>?>(null)

    /** The screen is shown (again): results of an earlier visit are dropped. */
    fun start() {
        docAuthResponses.value = null
        docAuthResultResponses.value = null
    }

    fun onBackClicked() {
        rescanClicks.send(1)
    }

    fun onNextClicked() {
        confirmClicks.send(1)
    }

    fun onCancelClick() = onBackClicked()

    fun onConfirmClick() = onNextClicked()

    fun requestDocAuth(request: DocAuthRequest) {
        viewModelScope.launch {
            docAuthResponses.postValue(ApiResult.loading(null))
            try {
                val result = FaceIdApi.requestDocAuth(request)
                docAuthResponses.postValue(
                    if (result.isSuccessful) ApiResult.success(result.body()) else ApiResult.error(result, null)
                )
            } catch (e: Exception) {
                docAuthResponses.postValue(ApiResult.exception(e))
            }
        }
    }

    fun requestDocAuthResult(request: DocAuthResultRequest) {
        viewModelScope.launch {
            docAuthResultResponses.postValue(ApiResult.loading(null))
            try {
                val result = FaceIdApi.requestDocAuthResult(request)
                docAuthResultResponses.postValue(
                    if (result.isSuccessful) ApiResult.success(result.body()) else ApiResult.error(result, null)
                )
            } catch (e: Exception) {
                docAuthResultResponses.postValue(ApiResult.exception(e))
            }
        }
    }
}
