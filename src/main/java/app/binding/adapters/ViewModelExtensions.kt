/*
 * Runs suspend network use cases in a view model's coroutine scope and reports each outcome to a
 * presenter callback. The launchers that take a callback call onStart before launching. Inside the
 * coroutine they await getUseCase, call onEnd, and pass a 200 response to a handle function. That
 * function unwraps the ApiResponse into success data, completion, or the first violation; any
 * other status becomes an HttpException sent to onException. CancellationException is rethrown,
 * while other exceptions are logged and reported after onEnd. The view-model-first functions and
 * the ViewModelExtensions object only forward to the extension launchers.
 */
package app.binding.adapters

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.callback2.ErrorPresenter
import app.callback2.ResultPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.callback2.ViewModelPresenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import my.com.selmezo.hotlink.network.ApiResponse
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.hotlink.network.BodylessGatewayUseCase
import my.com.selmezo.hotlink.network.BodylessUseCase
import my.com.selmezo.hotlink.network.LegacyUseCase
import my.com.selmezo.hotlink.network.MicroserviceTokenUseCase
import my.com.selmezo.hotlink.network.UseCase
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import retrofit2.HttpException
import retrofit2.Response
import app.util.isLocalFakeResponseEnabled
import app.util.isSameEndpoint

// ============ ViewModel Extension Functions ============

fun ViewModel.launchBodylessUseCase(
    context: Context,
    bodylessUseCase: BodylessUseCase,
    callback: TokenActionPresenter
) {
    // onStart runs on the caller's thread before the coroutine starts, so the loading state begins
    // before the request does.
    callback.onStart()
    this.viewModelScope.launch {
        try {
            // getUseCase suspends and returns a Retrofit Response, so the outcome is decided by
            // reading its status code rather than by a throw.
            val response = bodylessUseCase.getUseCase()
            callback.onEnd()
            // Only exactly 200 counts as success; for example, a 201 or 204 goes to onException
            // wrapped in an HttpException.
            if (response.code() == 200) {
                // Runs inside the try, so a failure while reading the body is also caught below
                // and reported through onException.
                handleUnitResponseViolations(context, response, callback)
            } else {
                // The HttpException wraps the whole response, so the callback can read its code
                // and error body.
                callback.onException(HttpException(response))
            }
        } catch (e: CancellationException) {
            // Rethrowing lets viewModelScope finish cancelling when the view model is cleared;
            // without it, the generic catch below would report a cancelled request as an error.
            throw e
        } catch (e: Exception) {
            AppLogger.logError("ViewModelExtensions", "$bodylessUseCase had exception", e)
            // onEnd here covers throws from getUseCase; if the throw came from the handler
            // instead, onEnd has already run once above.
            callback.onEnd()
            // This when has only an else branch, so every exception reaches onException unchanged.
            when (e) {
                else -> callback.onException(e)
            }
        }
    }
}

/**
 * Hands the raw body to handleResult without unwrapping ApiResponse, and maps any non-200 status
 * to handleError with a generic localized message. For balance endpoints it also logs the
 * duration.
 */
fun ViewModel.launchLegacyUseCase(
    context: Context,
    useCase: LegacyUseCase,
    callback: ResultPresenter<*>
) {
    callback.onStart()
    // The start time is taken before the launch, so the measured duration includes coroutine
    // dispatch as well as the request; elapsedRealtime is monotonic and unaffected by clock
    // changes.
    val startTime = SystemClock.elapsedRealtime()
    this.viewModelScope.launch {
        // Declared outside the try so the catch can still pass it to logBalanceApiTiming; it stays
        // null if getUseCase threw, and then no timing is logged.
        var response: Response<*>? = null
        try {
            response = useCase.getUseCase()
            callback.onEnd()
            val elapsed = SystemClock.elapsedRealtime() - startTime
            if (response.code() == 200) {
                // A 200 with a null body calls neither handleResult nor handleError and logs no
                // timing; only onEnd has run.
                response.body()?.let {
                    logBalanceApiTiming(elapsed, "Success", response, context)
                    callback.handleResult(it)
                }
            } else {
                // Example: a 500 logs "Failure" (for balance endpoints) and then calls
                // handleError(500, message).
                logBalanceApiTiming(elapsed, "Failure", response, context)
                val errorMessage =
                    context.getString(ResourceIdsPrimary2.errorMessage)
                callback.handleError(response.code(), errorMessage)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logError("ViewModelExtensions", "$useCase had exception", e)
            // elapsed from the try is out of scope here, so the duration is recomputed from
            // startTime.
            logBalanceApiTiming(SystemClock.elapsedRealtime() - startTime, "Failure", response, context)
            callback.onEnd()
            when (e) {
                else -> callback.onException(e)
            }
        }
    }
}

/**
 * Same flow as launchBodylessUseCase, but a 200 goes through handleUnitResponseMaintenance, which
 * also stores maintenance text. HttpException has its own catch that handles it exactly like the
 * generic one.
 */
fun ViewModel.launchBodylessGatewayUseCase(
    context: Context,
    useCase: BodylessGatewayUseCase,
    callback: ErrorPresenter
) {
    callback.onStart()
    this.viewModelScope.launch {
        try {
            val response = useCase.getUseCase()
            callback.onEnd()
            if (response.code() == 200) {
                handleUnitResponseMaintenance(context, response, callback)
            } else {
                callback.onException(HttpException(response))
            }
        } catch (e: HttpException) {
            AppLogger.logError("ViewModelExtensions", "$useCase had exception", e)
            callback.onEnd()
            callback.onException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logError("ViewModelExtensions", "$useCase had exception", e)
            callback.onEnd()
            callback.onException(e)
        }
    }
}

/**
 * Accepts the general UseCase type and passes the ApiResponse data to handleSuccess through
 * handleResponseWithViolations.
 */
fun ViewModel.launchMicroserviceTokenUseCase(
    context: Context,
    microserviceTokenUseCase: UseCase,
    callback: ViewModelPresenter<*>
) {
    callback.onStart()
    this.viewModelScope.launch {
        try {
            val response = microserviceTokenUseCase.getUseCase()
            callback.onEnd()
            if (response.code() == 200) {
                handleResponseWithViolations(context, response, callback)
            } else {
                callback.onException(HttpException(response))
            }
        } catch (e: HttpException) {
            AppLogger.logError("ViewModelExtensions", "$microserviceTokenUseCase had exception", e)
            callback.onEnd()
            callback.onException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logError("ViewModelExtensions", "$microserviceTokenUseCase had exception", e)
            callback.onEnd()
            callback.onException(e)
        }
    }
}

/**
 * Same body as launchMicroserviceTokenUseCase; only the accepted use-case type differs.
 */
fun ViewModel.launchBodylessGatewayWithErrors(
    context: Context,
    useCase: BodylessGatewayUseCase,
    callback: ViewModelPresenter<*>
) {
    callback.onStart()
    this.viewModelScope.launch {
        try {
            val response = useCase.getUseCase()
            callback.onEnd()
            if (response.code() == 200) {
                handleResponseWithViolations(context, response, callback)
            } else {
                callback.onException(HttpException(response))
            }
        } catch (e: HttpException) {
            AppLogger.logError("ViewModelExtensions", "$useCase had exception", e)
            callback.onEnd()
            callback.onException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logError("ViewModelExtensions", "$useCase had exception", e)
            callback.onEnd()
            callback.onException(e)
        }
    }
}

// ============ BaseViewModel Extension Functions ============

fun BaseViewModel.launchMicroserviceTokenWithTiming(
    context: Context,
    microserviceTokenUseCase: MicroserviceTokenUseCase,
    callback: TokenPresenter<*>
) {
    // Adds token refresh on 401 and balance timing on top of the data flow. It needs a
    // BaseViewModel for navigator and screenName.
    callback.onStart()
    val startTime = SystemClock.elapsedRealtime()
    this.viewModelScope.launch {
        var response: Response<*>? = null
        try {
            response = microserviceTokenUseCase.getUseCase()
            callback.onEnd()
            val elapsed = SystemClock.elapsedRealtime() - startTime
            // Read once, after the response arrives, to decide whether a 401 may trigger a
            // refresh.
            val refreshAllowed = navigator.isRefreshAllowed()
            when (response.code()) {
                200 -> {
                    logBalanceApiTiming(elapsed, "Success", response, context)
                    handleResponseWithViolations(context, response, callback)
                }
                // A 401 while refresh is not allowed ends with only onEnd: no success, exception,
                // or timing is reported. When refresh is allowed, the use case is handed back so
                // the callback can run it again.
                401 -> {
                    if (refreshAllowed) {
                        callback.refreshToken(microserviceTokenUseCase)
                    }
                }
                else -> {
                    logBalanceApiTiming(elapsed, "Failure", response, context)
                    callback.onException(HttpException(response))
                }
            }
        } catch (e: HttpException) {
            // response is null when getUseCase itself threw, in which case logBalanceApiTiming
            // logs nothing.
            logBalanceApiTiming(SystemClock.elapsedRealtime() - startTime, "Failure", response, context)
            callback.onEnd()
            // This path calls refreshToken for a 401 without consulting isRefreshAllowed, unlike
            // the status branch above.
            if (e.code() == 401) {
                callback.refreshToken(microserviceTokenUseCase)
            } else {
                callback.onException(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logError(screenName, "$microserviceTokenUseCase had exception", e)
            logBalanceApiTiming(SystemClock.elapsedRealtime() - startTime, "Failure", response, context)
            callback.onEnd()
            callback.onException(e)
        }
    }
}

/**
 * Completion-only counterpart of launchMicroserviceTokenWithTiming: a 401 calls fetchWithToken
 * with the use case, and nothing is timed.
 */
fun BaseViewModel.launchMicroserviceTokenUnit(
    context: Context,
    microserviceTokenUseCase: MicroserviceTokenUseCase,
    callback: TokenActionPresenter
) {
    callback.onStart()
    this.viewModelScope.launch {
        try {
            val response = microserviceTokenUseCase.getUseCase()
            callback.onEnd()
            val refreshAllowed = navigator.isRefreshAllowed()
            when (response.code()) {
                // A successful body needs no data here; only isSuccessful and the violations are
                // read.
                200 -> handleUnitResponseViolations(context, response, callback)
                401 -> {
                    if (refreshAllowed) {
                        callback.fetchWithToken(microserviceTokenUseCase)
                    }
                }
                else -> callback.onException(HttpException(response))
            }
        } catch (e: HttpException) {
            callback.onEnd()
            // As in the timing launcher, an HttpException with code 401 calls fetchWithToken
            // without the isRefreshAllowed check.
            if (e.code() == 401) {
                callback.fetchWithToken(microserviceTokenUseCase)
            } else {
                callback.onException(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logError(screenName, "$microserviceTokenUseCase had exception", e)
            callback.onEnd()
            callback.onException(e)
        }
    }
}

/**
 * Has no 401 branch, so every non-200 status, 401 included, goes to onException.
 */
fun BaseViewModel.launchMicroserviceTokenFlow(
    context: Context,
    microserviceTokenUseCase: MicroserviceTokenUseCase,
    callback: TokenActionPresenter
) {
    callback.onStart()
    this.viewModelScope.launch {
        try {
            val response = microserviceTokenUseCase.getUseCase()
            callback.onEnd()
            if (response.code() == 200) {
                // handleUnitResponseNoData reports completion on isSuccessful alone and never
                // reads data.
                handleUnitResponseNoData(context, response, callback)
            } else {
                callback.onException(HttpException(response))
            }
        } catch (e: HttpException) {
            callback.onEnd()
            callback.onException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logError(screenName, "$microserviceTokenUseCase had exception", e)
            callback.onEnd()
            callback.onException(e)
        }
    }
}

/**
 * Runs the use case in GlobalScope with no callback, so the call is not cancelled with the view
 * model and the response is discarded.
 */
fun BaseViewModel.prefetchMicroserviceToken(microserviceTokenUseCase: MicroserviceTokenUseCase) {
    GlobalScope.launch {
        try {
            microserviceTokenUseCase.getUseCase()
        } catch (e: Exception) {
            // This clause also catches CancellationException, so cancellation is logged here
            // rather than rethrown.
            AppLogger.logError(screenName, "$microserviceTokenUseCase had exception", e)
        }
    }
}

// ============ Response Handling Functions ============

fun handleResponseWithViolations(
    context: Context,
    response: Response<*>,
    callback: ViewModelPresenter<*>
) {
    // A body that is not an ApiResponse makes this cast throw ClassCastException; when called from
    // the launchers, their generic catch reports it through onException.
    val responseBody = response.body() as ApiResponse<*>?
    val data = responseBody?.data
    // Null is checked first so the later branches can use responseBody through Kotlin's smart
    // cast.
    when {
        responseBody == null -> callback.onException(EmptyBodyException())
        // Both conditions are required. For example, isSuccessful true with null data and no
        // violations falls through and yields NotFoundViolation.
        data != null && responseBody.isSuccessful -> {
            callback.handleSuccess(data)
        }
        else -> {
            val violations = responseBody.violations
            // An empty violations list gives no reason, so a NotFoundViolation built from context
            // is reported in its place.
            if (violations.isEmpty()) {
                callback.handleApiViolation(NotFoundViolation(context))
            } else {
                // Only the first violation is reported; any later entries are ignored.
                val violation = violations[0]
                when {
                    // A maintenance violation stores its text in preferences and goes to
                    // reportApiViolation instead of handleApiViolation.
                    violation.isMaintenance -> {
                        showMaintenanceMessage(context, violation)
                        callback.reportApiViolation(violation)
                    }
                    else -> callback.handleApiViolation(violation)
                }
            }
        }
    }
}

/**
 * Completion needs only isSuccessful; data is never read, so a successful body with null data
 * still completes.
 */
private fun handleUnitResponseViolations(
    context: Context,
    response: Response<*>,
    callback: TokenActionPresenter
) {
    val responseBody = response.body() as ApiResponse<*>?
    when {
        responseBody == null -> callback.onException(EmptyBodyException())
        responseBody.isSuccessful -> callback.handleCompletion()
        else -> {
            val violations = responseBody.violations
            if (violations.isEmpty()) {
                callback.handleApiViolation(NotFoundViolation(context))
            } else {
                callback.handleApiViolation(violations[0])
            }
        }
    }
}

/**
 * Same rules as handleUnitResponseViolations, plus the maintenance branch used in
 * handleResponseWithViolations, for an ErrorPresenter.
 */
private fun handleUnitResponseMaintenance(
    context: Context,
    response: Response<*>,
    callback: ErrorPresenter
) {
    val responseBody = response.body() as ApiResponse<*>?
    when {
        responseBody == null -> callback.onException(EmptyBodyException())
        responseBody.isSuccessful -> callback.handleCompletion()
        else -> {
            val violations = responseBody.violations
            if (violations.isEmpty()) {
                callback.handleApiViolation(NotFoundViolation(context))
            } else {
                val violation = violations[0]
                when {
                    violation.isMaintenance -> {
                        showMaintenanceMessage(context, violation)
                        callback.reportApiViolation(violation)
                    }
                    else -> callback.handleApiViolation(violation)
                }
            }
        }
    }
}

/**
 * Same success rule as handleResponseWithViolations, for a TokenPresenter, but every violation
 * goes to handleApiViolation with no maintenance branch.
 */
private fun handleDataResponseViolations(
    context: Context,
    response: Response<*>,
    callback: TokenPresenter<*>
) {
    val responseBody = response.body() as ApiResponse<*>?
    val data = responseBody?.data
    when {
        responseBody == null -> callback.onException(EmptyBodyException())
        data != null && responseBody.isSuccessful -> {
            callback.handleSuccess(data)
        }
        else -> {
            val violations = responseBody.violations
            if (violations.isEmpty()) {
                callback.handleApiViolation(NotFoundViolation(context))
            } else {
                callback.handleApiViolation(violations[0])
            }
        }
    }
}

/**
 * Stricter than the other unit handlers: completion also needs non-null data, so a successful body
 * without data is reported as its first violation, or as NotFoundViolation if there is none.
 */
private fun handleDataUnitResponseViolations(
    context: Context,
    response: Response<*>,
    callback: TokenActionPresenter
) {
    val responseBody = response.body() as ApiResponse<*>?
    when {
        responseBody == null -> callback.onException(EmptyBodyException())
        responseBody.data != null && responseBody.isSuccessful -> {
            callback.handleCompletion()
        }
        else -> {
            val violations = responseBody.violations
            if (violations.isEmpty()) {
                callback.handleApiViolation(NotFoundViolation(context))
            } else {
                callback.handleApiViolation(violations[0])
            }
        }
    }
}

/**
 * Same rules as handleUnitResponseViolations, but public.
 */
fun handleUnitResponseNoData(
    context: Context,
    response: Response<*>,
    callback: TokenActionPresenter
) {
    val responseBody = response.body() as ApiResponse<*>?
    when {
        responseBody == null -> callback.onException(EmptyBodyException())
        responseBody.isSuccessful -> callback.handleCompletion()
        else -> {
            val violations = responseBody.violations
            if (violations.isEmpty()) {
                callback.handleApiViolation(NotFoundViolation(context))
            } else {
                callback.handleApiViolation(violations[0])
            }
        }
    }
}

/**
 * Returns an empty string for a null response; otherwise it reads the URL from the request on the
 * raw OkHttp response.
 */
fun getRequestUrl(response: Response<*>?): String =
    if (response != null) response.raw().request.url.toString() else ""

/**
 * Data variant with no refresh: a 401 goes to onException like any other non-200 status.
 */
fun ViewModel.launchMicroserviceTokenData(
    context: Context,
    microserviceTokenUseCase: MicroserviceTokenUseCase,
    callback: TokenPresenter<*>
) {
    callback.onStart()
    this.viewModelScope.launch {
        try {
            val response = microserviceTokenUseCase.getUseCase()
            callback.onEnd()
            if (response.code() == 200) {
                handleDataResponseViolations(context, response, callback)
            } else {
                callback.onException(HttpException(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logError("ViewModelExtensions", "$microserviceTokenUseCase had exception", e)
            callback.onEnd()
            when (e) {
                else -> callback.onException(e)
            }
        }
    }
}

/**
 * Uses handleDataUnitResponseViolations, so a 200 completes only if the body is successful and
 * carries data.
 */
fun ViewModel.launchMicroserviceTokenLogin(
    context: Context,
    microserviceTokenUseCase: MicroserviceTokenUseCase,
    callback: TokenActionPresenter
) {
    callback.onStart()
    this.viewModelScope.launch {
        try {
            val response = microserviceTokenUseCase.getUseCase()
            callback.onEnd()
            if (response.code() == 200) {
                handleDataUnitResponseViolations(context, response, callback)
            } else {
                callback.onException(HttpException(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logError("ViewModelExtensions", "$microserviceTokenUseCase had exception", e)
            callback.onEnd()
            when (e) {
                else -> callback.onException(e)
            }
        }
    }
}

/**
 * Only writes preferences and displays nothing. With an action present, the second write to the
 * same key replaces the violation's message with the action's message and also stores the action's
 * title.
 */
private fun showMaintenanceMessage(context: Context, violation: ApiViolation) {
    PreferenceStore.putString2(context, "maintenanceMessage", violation.message)
    val action = violation.action
    action?.let {
        val message = it.message
        val title = it.title
        PreferenceStore.putString2(context, "maintenanceTitle", title)
        PreferenceStore.putString2(context, "maintenanceMessage", message)
    }
}

// Reports the call duration to analytics, only for the two balance endpoints.
fun logBalanceApiTiming(
    elapsed: Long,
    action: String,
    response: Response<*>?,
    context: Context
) {
    // A null response, when the request threw before answering, logs no event.
    val apiResponse = response ?: return
    // Requests answered by the local fake response are skipped, so they never produce timing
    // events.
    if (apiResponse.raw().request.isLocalFakeResponseEnabled) return
    val requestUrl = Uri.parse(getRequestUrl(apiResponse))
    val balancePpUrl = Uri.parse("https://balance-one.example:4443/api/v5.0/account/balance/data")
    val postpaidBalanceUrl = Uri.parse("https://balance-two.example:4463/prod/api/v4.1/data/balance/postpaid")
    // Any URL that matches neither endpoint under isSameEndpoint returns here without an event.
    if (!requestUrl.isSameEndpoint(balancePpUrl) && !requestUrl.isSameEndpoint(postpaidBalanceUrl)) return
    // Converts milliseconds to seconds with three decimals, e.g. 1534 ms becomes "1.534". format
    // uses the default locale, so the separator can be a comma, as in "1,534".
    val seconds = "%.3f".format((elapsed.toDouble() / 1000.0))
    AnalyticsEvents.logEvent(
        "internet_balance_api",
        "Internet Balance API",
        action,
        seconds
    )
}

// ============ The same launchers called with the view model as first argument ============

@JvmName("launchBodylessUseCaseFor")
fun launchBodylessUseCase(viewModel: ViewModel, context: Context, useCase: BodylessUseCase, callback: TokenActionPresenter) =
    viewModel.launchBodylessUseCase(context, useCase, callback)

@JvmName("launchLegacyUseCaseFor")
fun launchLegacyUseCase(viewModel: ViewModel, context: Context, useCase: LegacyUseCase, callback: ResultPresenter<*>) =
    viewModel.launchLegacyUseCase(context, useCase, callback)

/**
 * Forwards to the ViewModel extension; the view model's scope still owns the coroutine.
 */
@JvmName("launchBodylessGatewayUseCaseFor")
fun launchBodylessGatewayUseCase(viewModel: ViewModel, context: Context, useCase: BodylessGatewayUseCase, callback: ErrorPresenter) =
    viewModel.launchBodylessGatewayUseCase(context, useCase, callback)

/**
 * Forwards to the extension that takes the general UseCase type.
 */
@JvmName("launchMicroserviceTokenUseCaseFor")
fun launchMicroserviceTokenUseCase(viewModel: ViewModel, context: Context, useCase: UseCase, callback: ViewModelPresenter<*>) =
    viewModel.launchMicroserviceTokenUseCase(context, useCase, callback)

/**
 * Forwards unchanged; the arguments keep the extension's order after the view model.
 */
@JvmName("launchBodylessGatewayWithErrorsFor")
fun launchBodylessGatewayWithErrors(viewModel: ViewModel, context: Context, useCase: BodylessGatewayUseCase, callback: ViewModelPresenter<*>) =
    viewModel.launchBodylessGatewayWithErrors(context, useCase, callback)

/**
 * Requires a BaseViewModel because the target reads navigator and screenName.
 */
@JvmName("launchMicroserviceTokenWithTimingFor")
fun launchMicroserviceTokenWithTiming(viewModel: BaseViewModel, context: Context, useCase: MicroserviceTokenUseCase, callback: TokenPresenter<*>) =
    viewModel.launchMicroserviceTokenWithTiming(context, useCase, callback)

/**
 * Requires a BaseViewModel for the same reason as the timing launcher.
 */
@JvmName("launchMicroserviceTokenUnitFor")
fun launchMicroserviceTokenUnit(viewModel: BaseViewModel, context: Context, useCase: MicroserviceTokenUseCase, callback: TokenActionPresenter) =
    viewModel.launchMicroserviceTokenUnit(context, useCase, callback)

/**
 * Forwards to the data launcher, which has no token refresh.
 */
@JvmName("launchMicroserviceTokenDataFor")
fun launchMicroserviceTokenData(viewModel: ViewModel, context: Context, useCase: MicroserviceTokenUseCase, callback: TokenPresenter<*>) =
    viewModel.launchMicroserviceTokenData(context, useCase, callback)

/**
 * The launchers under the name the callers qualify them with.
 */
object ViewModelExtensions {
    // Each member forwards to the matching extension, so callers can write
    // ViewModelExtensions.launchBodylessUseCase(viewModel, ...).
    fun launchBodylessUseCase(viewModel: ViewModel, context: Context, useCase: BodylessUseCase, callback: TokenActionPresenter) =
        viewModel.launchBodylessUseCase(context, useCase, callback)

    fun launchLegacyUseCase(viewModel: ViewModel, context: Context, useCase: LegacyUseCase, callback: ResultPresenter<*>) =
        viewModel.launchLegacyUseCase(context, useCase, callback)

    fun launchBodylessGatewayUseCase(viewModel: ViewModel, context: Context, useCase: BodylessGatewayUseCase, callback: ErrorPresenter) =
        viewModel.launchBodylessGatewayUseCase(context, useCase, callback)

    fun launchMicroserviceTokenUseCase(viewModel: ViewModel, context: Context, useCase: UseCase, callback: ViewModelPresenter<*>) =
        viewModel.launchMicroserviceTokenUseCase(context, useCase, callback)

    fun launchBodylessGatewayWithErrors(viewModel: ViewModel, context: Context, useCase: BodylessGatewayUseCase, callback: ViewModelPresenter<*>) =
        viewModel.launchBodylessGatewayWithErrors(context, useCase, callback)

    // The receiver type is BaseViewModel here too, matching the extension it calls.
    fun launchMicroserviceTokenWithTiming(viewModel: BaseViewModel, context: Context, useCase: MicroserviceTokenUseCase, callback: TokenPresenter<*>) =
        viewModel.launchMicroserviceTokenWithTiming(context, useCase, callback)

    // Forwards to the completion-only launcher with 401 handling.
    fun launchMicroserviceTokenUnit(viewModel: BaseViewModel, context: Context, useCase: MicroserviceTokenUseCase, callback: TokenActionPresenter) =
        viewModel.launchMicroserviceTokenUnit(context, useCase, callback)

    // Forwards to the data launcher; like the top-level forms, this object offers no entry point
    // for the flow, login or prefetch launchers.
    fun launchMicroserviceTokenData(viewModel: ViewModel, context: Context, useCase: MicroserviceTokenUseCase, callback: TokenPresenter<*>) =
        viewModel.launchMicroserviceTokenData(context, useCase, callback)
}
