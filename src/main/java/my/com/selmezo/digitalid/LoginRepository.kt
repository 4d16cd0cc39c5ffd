package my.com.selmezo.digitalid

import app.binding.adapters.ApiFacade
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import my.com.selmezo.hotlink.model.GetUsersOtpResponse
import my.com.selmezo.hotlink.model.PutUsersOtpRequest
import my.com.selmezo.hotlink.model.PutUsersOtpResponse
import my.com.selmezo.hotlink.network.ApiResponse
import retrofit2.Response

/**
 * The digital-id sign-in calls on the app's gateway: a TAC sent to a number, then the TAC checked
 * for the session. Answers come back on the main thread.
 */
class LoginRepository(private val dataManager: ApiFacade) {

    /**
     * One answer per request: the data, or the gateway's violation code and message (the HTTP
     * code when the call itself failed, 0 and the error's text when no answer came at all).
     */
    interface Callback<T> {
        fun onSuccess(data: T)
        fun onFailure(code: Int, message: String?)
    }

    private var scope = MainScope()

    /**
     * The number is sent as the gateway's msisdn, with the country code (60) in front.
     */
    fun requestTac(msisdn: String, callback: Callback<GetUsersOtpResponse>) {
        scope.launch {
            deliver({ dataManager.getUsersOtp(msisdn) }, callback)
        }
    }

    /**
     * Checks the TAC the user typed against the process and cookie of its request.
     */
    fun validateTac(msisdn: String, processId: String, tac: String, cookie: String, callback: Callback<PutUsersOtpResponse>) {
        scope.launch {
            deliver({ dataManager.putUsersOtp(CHANNEL, msisdn, PutUsersOtpRequest(processId, tac, cookie)) }, callback)
        }
    }

    /**
     * Drops the answers still on their way; later requests start afresh.
     */
    fun cancel() {
        scope.cancel()
        scope = MainScope()
    }

    private suspend fun <T> deliver(call: suspend () -> Response<out ApiResponse<T>>, callback: Callback<T>) {
        val response = try {
            call()
        } catch (e: Exception) {
            callback.onFailure(0, e.localizedMessage)
            return
        }
        val body = response.body()
        val data = body?.data
        when {
            response.code() != 200 || body == null -> callback.onFailure(response.code(), null)
            data != null && body.isSuccessful -> callback.onSuccess(data)
            else -> {
                // Only the first violation is reported, as the app's own calls do.
                val violation = body.violations.firstOrNull()
                callback.onFailure(violation?.code?.toIntOrNull() ?: 0, violation?.message)
            }
        }
    }

    companion object {
        // The prepaid alias the app's own TAC check uses for numbers that are not postpaid.
        private const val CHANNEL = "HRA"
    }
}
