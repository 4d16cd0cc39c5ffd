package app.faceid.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import face.detection.SingleLiveEvent
import kotlinx.coroutines.launch
import network.ApiResult
import repository.FaceIdRepository

class DocumentViewModel : ViewModel() {

    /**
     * One-shot trigger for the upload flow, fired by [triggerUpload].
     */
    private val uploadTrigger = SingleLiveEvent<Int>()

    /** Raw API result (Loading → Success / Error) for document upload. */
    private val uploadResult = MutableLiveData<ApiResult<Any>>()

    /**
     * One-shot trigger for the fetch flow, fired by [triggerFetch].
     */
    private val fetchTrigger = SingleLiveEvent<Int>()

    /** Raw API result (Loading → Success / Error) for document fetch. */
    private val fetchResult = MutableLiveData<ApiResult<Any>>()

    /**
     * Fetches a record by its id.
     * Posts Loading → Success/Error to [getFetchResult].
     */
    fun fetchRecord(recordId: String) {
        // The request runs in viewModelScope, so it is cancelled when this ViewModel is cleared,
        // and no result is posted after that.
        viewModelScope.launch {
            // Loading is posted before the call, so observers always see it ahead of the Success
            // or Error result for the same fetch.
            fetchResult.postValue(ApiResult.loading(null))
            try {
                val response = FaceIdRepository.fetchRecord(recordId)
                fetchResult.postValue(
                    if (response.isSuccessful) ApiResult.success(response.body()) else ApiResult.error(response, null)
                )
            } catch (e: Exception) {
                // Any Exception from the repository call becomes an error result here instead of
                // leaving the coroutine, so observers never stay on Loading after a thrown
                // failure.
                fetchResult.postValue(ApiResult.exception(e))
            }
        }
    }

    private val loading = MutableLiveData<Boolean>(false)

    // ── Getters ──────────────────────────────────────────────────────────────

    val getFetchResult:    MutableLiveData<ApiResult<Any>>  get() = fetchResult
    /**
     * These getters hand out the mutable holders themselves, not read-only views.
     */
    val getFetchTrigger:   SingleLiveEvent<Int>          get() = fetchTrigger
    val getUploadResult:   MutableLiveData<ApiResult<Any>>  get() = uploadResult
    val getUploadTrigger:  SingleLiveEvent<Int>          get() = uploadTrigger

    // ── Actions ───────────────────────────────────────────────────────────────

    fun triggerFetch()  { fetchTrigger.value = 1 }
    fun triggerUpload() { uploadTrigger.value = 1 }

    // ── API calls ─────────────────────────────────────────────────────────────

    /**
     * Uploads a document.
     * Posts Loading → Success/Error to [getUploadResult].
     */
    fun uploadDocument(
        documentType: String,
        channelId: String,
        callbackUrl: String? = null,
        retryNo: Int,
        inputDocumentId: String? = null,
        language: String? = null,
        msisdn: String? = null,
        isMyDigitalId: Boolean = false
    ) {
        viewModelScope.launch {
            uploadResult.postValue(ApiResult.loading(null))
            try {
                // Arguments are passed by position, so this order must match the repository
                // signature exactly.
                val response = FaceIdRepository.uploadDocument(documentType, channelId, callbackUrl, retryNo, inputDocumentId, language, msisdn, isMyDigitalId)
                uploadResult.postValue(
                    if (response.isSuccessful) ApiResult.success(response.body()) else ApiResult.error(response, null)
                )
            } catch (e: Exception) {
                uploadResult.postValue(ApiResult.exception(e))
            }
        }
    }
}
