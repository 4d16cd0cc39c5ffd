/*
 * Runs one document-processing request and tracks its progress in LiveData for observers.
 * processDocument posts LOADING to processState and a loading ApiResult, then replaces that result
 * with success, error or exception, depending on the FaceIdApi call. retry branches on the current
 * state. After ERROR it fires retrySignal and resets to START; otherwise it marks processing and
 * fires processSignal for an observer to act on.
 */
package app.faceid.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.FaceIdApi

import com.albelio.maxis.faceid.model.request.DocProcessorRequest
import com.albelio.maxis.faceid.model.response.DocProcessorResponse

import event.Signal

import kotlinx.coroutines.launch

import model.FaceIdStatus

import network.ApiResult

class DocProcessorViewModel : ViewModel() {

    private val signalProcess = Signal()
    val processSignal: Signal = signalProcess
    private val isProcessing = MutableLiveData(false)
    val processing: MutableLiveData<Boolean> = isProcessing
    private val docResult = MutableLiveData<ApiResult<DocProcessorResponse>?>(null)
    val processResult: MutableLiveData<ApiResult<DocProcessorResponse>?> = docResult
    private val docState = MutableLiveData(FaceIdStatus.START)
    val processState: MutableLiveData<FaceIdStatus> = docState
    private val signalRetry = Signal()
    val retrySignal: Signal = signalRetry

    /**
     * Both updates use postValue, so observers receive them asynchronously. A response that is not
     * successful becomes an error result rather than an exception.
     */
    fun processDocument(request: DocProcessorRequest) {
        viewModelScope.launch {
            docState.postValue(FaceIdStatus.LOADING)
            docResult.postValue(ApiResult.loading(null))
            try {
                val result = FaceIdApi.processDocument(request)
                if (result.isSuccessful) {
                    docResult.postValue(ApiResult.success(result.body()))
                } else {
                    docResult.postValue(ApiResult.error(result, null))
                }
            } catch (e: Exception) {
                docResult.postValue(ApiResult.exception(e))
            }
        }
    }

    fun retry() {
        // This reads value directly, so a state that was posted but not yet delivered is not seen
        // here.
        if (docState.value == FaceIdStatus.ERROR) {
            signalRetry.send(1)
            docState.postValue(FaceIdStatus.START)
        } else {
            isProcessing.value = true
            signalProcess.send(1)
        }
    }

}
