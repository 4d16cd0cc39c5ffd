package app.faceid.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import face.detection.SingleLiveEvent
import kotlinx.coroutines.launch
import network.ApiResult
import repository.FaceIdRepository

class RecordVerifyViewModel : ViewModel() {

    val getVerifyTrigger: SingleLiveEvent<Int> get() = verifyTrigger
    val getVerifyResult:  MutableLiveData<ApiResult<Any>> get() = verifyResult

    /**
     * One-shot trigger for the verify flow, fired by [verifyRecord].
     */
    private val verifyTrigger = SingleLiveEvent<Int>()

    /** Raw API result (Loading → Success / Error) for record verification. */
    private val verifyResult  = MutableLiveData<ApiResult<Any>>()

    // ── Actions ───────────────────────────────────────────────────────────────

    /**
     * Verifies a document record.
     * Posts Loading → Success/Error to [getVerifyResult].
     */
    fun verifyRecord(recordId: String, docType: String) {
        // Unlike submitRecord in the liveness flow, this has no once-only guard: every call fires
        // the trigger and starts a new request.
        verifyTrigger.value = 1
        viewModelScope.launch {
            // Each call posts Loading first. If calls overlap, results from earlier requests can
            // still arrive after a later Loading.
            verifyResult.postValue(ApiResult.loading(null))
            try {
                val response = FaceIdRepository.verifyRecord(recordId, docType)
                verifyResult.postValue(
                    if (response.isSuccessful) ApiResult.success(response.body()) else ApiResult.error(response, null)
                )
            } catch (e: Exception) {
                verifyResult.postValue(ApiResult.exception(e))
            }
        }
    }
}
