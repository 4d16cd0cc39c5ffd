/*
 * Holds LiveData and signals for the document flow: fetching a stored record, uploading a document
 * for processing, and submitting a document to a channel. Each network method launches in
 * viewModelScope and first posts a loading ApiResult. It then posts success with the response
 * body, an error carrying the response when the call is not successful, or the thrown exception.
 * uploadState starts at USER_GUIDE and moves to LOADING in uploadDocument; retryUpload reads it to
 * choose between resetting after an error and starting a new submission.
 */
package app.faceid.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.FaceIdApi

import com.albelio.maxis.faceid.model.request.DocProcessorRequest

import event.Signal

import kotlinx.coroutines.launch

import model.FaceIdStatus

import network.ApiResult

class DocUploadViewModel : ViewModel() {

    private val isSubmitted = MutableLiveData(false)
    val submitted: MutableLiveData<Boolean> = isSubmitted
    private val signalUpload = Signal()
    val uploadSignal: Signal = signalUpload
    private val uploadState = MutableLiveData(FaceIdStatus.USER_GUIDE)
    val docState: MutableLiveData<FaceIdStatus> = uploadState
    private val documentResult = MutableLiveData<ApiResult<Any>>()
    val uploadResult: MutableLiveData<ApiResult<Any>> = documentResult
    private val signalResult = Signal()
    val resultSignal: Signal = signalResult
    private val recordResult = MutableLiveData<ApiResult<Any>>()
    val docResult: MutableLiveData<ApiResult<Any>> = recordResult

    /**
     * Results land in recordResult, exposed as docResult, which is separate from the upload and
     * submit results, so the three calls do not overwrite one another.
     */
    fun loadRecord(recordId: String) {
        viewModelScope.launch {
            recordResult.postValue(ApiResult.loading(null))

            try {
                val result = FaceIdApi.fetchRecord(recordId)

                if (result.isSuccessful) {
                    recordResult.postValue(ApiResult.success(result.body()))
                } else {
                    recordResult.postValue(ApiResult.error(result, null))
                }
            } catch (e: Exception) {
                recordResult.postValue(ApiResult.exception(e))
            }
        }
    }

    fun uploadDocument(request: DocProcessorRequest) {
        viewModelScope.launch {
            uploadState.postValue(FaceIdStatus.LOADING)
            documentResult.postValue(ApiResult.loading(null))

            try {
                val result = FaceIdApi.processDocument(request)

                if (result.isSuccessful) {
                    documentResult.postValue(ApiResult.success(result.body()))
                } else {
                    documentResult.postValue(ApiResult.error(result, null))
                }
            } catch (e: Exception) {
                documentResult.postValue(ApiResult.exception(e))
            }
        }
    }

    /**
     * On ERROR, resultSignal fires and the state returns to START. In any other state, submitted
     * is set synchronously before uploadSignal fires, and that set must happen on the main thread.
     */
    fun retryUpload() {
        if (uploadState.value == FaceIdStatus.ERROR) {
            signalResult.send(1)
            uploadState.postValue(FaceIdStatus.START)
        } else {
            isSubmitted.value = true
            signalUpload.send(1)
        }
    }

    /**
     * The submission signal and result are kept apart from the upload ones; channelResult receives
     * only submitDocument outcomes.
     */
    private val signalSubmit = Signal()
    val submitSignal: Signal = signalSubmit
    private val submitResult = MutableLiveData<ApiResult<Any>>()
    val channelResult: MutableLiveData<ApiResult<Any>> = submitResult

    /**
     * callbackUrl, inputDocumentId, language and msisdn default to null and may be omitted. Every
     * argument except isRetry goes straight to FaceIdApi.submitDocument.
     */
    fun submitDocument(
        docType: String,
        channelId: String,
        callbackUrl: String? = null,
        retryCount: Int,
        inputDocumentId: String? = null,
        language: String? = null,
        msisdn: String? = null,
        isMyDigitalId: Boolean = false,
        isRetry: Boolean = false
    ) {
        viewModelScope.launch {
            // A retry keeps the current state instead of showing loading again
            if (!isRetry) {
                submitResult.postValue(ApiResult.loading(null))
            }
            try {
                val result = FaceIdApi.submitDocument(
                    docType, channelId, callbackUrl, retryCount, inputDocumentId, language, msisdn, isMyDigitalId
                )

                if (result.isSuccessful) {
                    submitResult.postValue(ApiResult.success(result.body()))
                } else {
                    submitResult.postValue(ApiResult.error(result, null))
                }
            } catch (e: Exception) {
                submitResult.postValue(ApiResult.exception(e))
            }
        }
    }

    /**
     * This fires submitSignal; uploadSignal is fired only from retryUpload.
     */
    fun signalUpload() {
        signalSubmit.send(1)
    }

}
