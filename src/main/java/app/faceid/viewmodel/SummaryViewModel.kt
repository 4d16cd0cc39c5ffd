package app.faceid.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.FaceIdApi
import com.albelio.maxis.faceid.model.request.DocUploadRequest
import face.detection.SingleLiveEvent
import kotlinx.coroutines.launch
import network.ApiResult

/**
 * The supporting-documents screen: four document slots, each opening the camera, and the two
 * buttons, proceed (upload the pictures) and skip.
 */
class SummaryViewModel : ViewModel() {

    /** The id [documentSelectEvents] carries for skip. */
    val skipId = -1

    /** The id [documentSelectEvents] carries for proceed. */
    val proceedId = -2

    /** Fired with the slot index (0-3) the user tapped to scan a document into. */
    val scanDocumentEvents = SingleLiveEvent<Any>()

    /** Fired with [skipId] or [proceedId]. */
    val documentSelectEvents = SingleLiveEvent<Any>()

    /** The upload's result: loading, then the response or the failure. */
    val uploadResult = MutableLiveData<ApiResult<Any>>()

    /** A slot was tapped; a slot without an index counts as the first. */
    fun select(index: Int?) {
        scanDocumentEvents.value = index ?: 0
    }

    fun onPositiveClicked() {
        documentSelectEvents.value = proceedId
    }

    fun onNegativeClicked() {
        documentSelectEvents.value = skipId
    }

    /** Uploads the documents of the session. */
    fun upload(request: DocUploadRequest) {
        viewModelScope.launch {
            uploadResult.postValue(ApiResult.loading(null))
            try {
                val result = FaceIdApi.uploadDocuments(request)
                if (result.isSuccessful) {
                    uploadResult.postValue(ApiResult.success(result.body()))
                } else {
                    uploadResult.postValue(ApiResult.error(result, null))
                }
            } catch (e: Exception) {
                uploadResult.postValue(ApiResult.exception(e))
            }
        }
    }
}
