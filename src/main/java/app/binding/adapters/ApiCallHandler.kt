/*
 * Runs a use case's network call on the IO dispatcher inside a view model's coroutine scope and
 * routes the outcome to a TokenPresenter callback. executeCall brackets the call with onStart and
 * onEnd, treats only status 200 as success, and hands other statuses, HttpExceptions and any other
 * exceptions to three private handlers. Each handler logs timing through logBalanceApiTiming; the
 * two HTTP handlers may ask the presenter to refresh the token on a 401, and otherwise onError is
 * reported. Token refreshes also go through checkTokenRefresh, which records an analytics event
 * only for one fixed endpoint.
 */
package app.binding.adapters

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.callback2.TokenPresenter
import app.util.isLocalFakeResponseEnabled
import app.util.isSameEndpoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import retrofit2.HttpException
import retrofit2.Response

/**
 * API Call Handler
 * Handles executing API calls, processing responses, and error handling
 */
object ApiCallHandler {

    /**
     * Process HTTP failure response (non-200 responses)
     */
    private fun processHttpFailure(
        response: Response<*>,
        callTime: Long,
        context: Context,
        retrieveMicroservicePOG: TokenPresenter<*>,
        isConfirmTransactionViewModel: Boolean,
        useCase: MicroserviceTokenUseCase
    ) {
        // The caller already passes an elapsed duration rather than a start time, so no
        // subtraction is done here.
        val endTime = callTime
        logBalanceApiTiming(endTime, "Failure", response, context)

        val statusCode = response.code()

        // A 401 triggers a refresh only when the navigator allowed refresh. Otherwise it ends in
        // onError like any other non-200 status, so a 401 with refresh disallowed and a 500 both
        // report HttpException.
        val shouldFetchToken = isConfirmTransactionViewModel
        if (401 == statusCode && shouldFetchToken) {
            retrieveMicroservicePOG.refreshToken(useCase)
            checkTokenRefresh(response)
            return
        }
        retrieveMicroservicePOG.onError(HttpException(response))
    }

    /**
     * Process exception that occurred during API call
     */
    private fun processException(
        baseViewModel: BaseViewModel, e: Exception, startTime: Long,
        response: Response<*>?,
        context: Context, retrieveMicroservicePOG: TokenPresenter<*>,
        useCase: MicroserviceTokenUseCase
    ) {
        AppLogger.logError(baseViewModel.getScreenName(), "$useCase had exception", e)
        // startTime is the elapsedRealtime captured before launch, so this covers the whole
        // duration up to the failure.
        val endTime = SystemClock.elapsedRealtime() - startTime
        logBalanceApiTiming(endTime, "Failure", response, context)
        // Covers exceptions thrown before onEnd ran in executeCall. Calling it again after
        // success is also possible.
        retrieveMicroservicePOG.onEnd()
        retrieveMicroservicePOG.onError(e)
    }

    /**
     * Process HTTP exception
     */
    private fun processApiException(
        e: HttpException, startTime: Long, response: Response<*>?,
        context: Context, retrieveMicroservicePOG: TokenPresenter<*>,
        useCase: MicroserviceTokenUseCase
    ) {
        val endTime = SystemClock.elapsedRealtime() - startTime
        logBalanceApiTiming(endTime, "Failure", response, context)
        retrieveMicroservicePOG.onEnd()
        // Unlike processHttpFailure, a 401 here refreshes without checking whether the navigator
        // allows it.
        if (401 == e.code()) {
            retrieveMicroservicePOG.refreshToken(useCase)
            checkTokenRefresh(response)
            return
        }
        retrieveMicroservicePOG.onError(e)
    }

    /**
     * Runs the use case's API call in the view model scope and reports the result to the callback
     */
    fun BaseViewModel.executeCall(
        context: Context, microserviceTokenUseCase: MicroserviceTokenUseCase,
        callback: TokenPresenter<*>
    ) {
        // onStart runs synchronously on the caller's thread, before the coroutine is even
        // scheduled.
        callback.onStart()
        val callTime = SystemClock.elapsedRealtime()
        viewModelScope.launch {
            // Declared outside try so the catch blocks can still pass it to logging; it stays null
            // when getUseCase itself threw.
            var response: Response<*>? = null
            try {
                response =
                    withContext(Dispatchers.IO) {
                        microserviceTokenUseCase.getUseCase()
                    }

                callback.onEnd()

                val endTime = SystemClock.elapsedRealtime() - callTime
                val isConfirmTransactionViewModel = getBaseNavigator().isRefreshAllowed()
                // Only exactly 200 counts as success; a 201 or 204 goes to processHttpFailure.
                if (response.code() == 200) {
                    logBalanceApiTiming(endTime, "Success", response, context)
                    handleResponseWithViolations(context, response, callback)
                } else {
                    processHttpFailure(
                        response, endTime, context, callback,
                        isConfirmTransactionViewModel, microserviceTokenUseCase
                    )
                }
            } catch (e: HttpException) {
                // HttpException must be caught before the general Exception branch, otherwise its
                // 401 refresh path would never run.
                processApiException(e, callTime, response, context, callback, microserviceTokenUseCase)
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation, for example when the view model scope is
                // cancelled, propagates instead of being reported to the callback as an error.
                throw e
            } catch (e: Exception) {
                processException(this@executeCall, e, callTime, response, context, callback, microserviceTokenUseCase)
            }
        }
    }

    /**
     * Log token refresh attempts when 401 is received from SO1 API
     * 
     * @param response HTTP response that received 401 status
     */
    fun checkTokenRefresh(response: Response<*>?) {
        // Skip analytics for missing or local fake responses
        if (response != null && !response.raw().request.isLocalFakeResponseEnabled) {
            // The two URLs are compared by endpoint through isSameEndpoint rather than as raw
            // strings.
            val requestUrl = Uri.parse(getRequestUrl(response))
            val configuredUrl = Uri.parse("https://api-gateway.example:4463/prod/api/v5.0/so1")
            
            if (requestUrl.isSameEndpoint(configuredUrl)) {
                AnalyticsEvents.instance.logEvent(
                    eventName = "token_refresh",
                    eventCategory = "Token Management",
                    eventAction = "Refresh Token Attempt",
                    eventLabel = "Postpaid SO1 API - 401 Unauthorized",
                )
            }
        }
    }
}
