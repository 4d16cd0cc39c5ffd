package network

import retrofit2.Response

/**
 * An API call's state, with the body on success, or on failure the message of the failed
 * response or exception ([messageRes] when the message is a string resource).
 */
class ApiResult<out T>(
    val state: ApiResultState,
    val data: T?,
    val message: String? = null,
    val messageRes: Int? = null
) {
    companion object {
        fun <T> loading(data: T?): ApiResult<T> = ApiResult(ApiResultState.LOADING, data)

        fun <T> success(data: T?): ApiResult<T> = ApiResult(ApiResultState.SUCCESS, data)

        /** A response the server answered with an error status; its HTTP message is kept. */
        fun <T> error(response: Response<*>, data: T?): ApiResult<T> =
            ApiResult(ApiResultState.ERROR, data, response.message())

        /** A call that failed before a response arrived. */
        fun <T> exception(e: Exception): ApiResult<T> =
            ApiResult(ApiResultState.ERROR, null, e.localizedMessage)
    }
}
