/*
 * Wraps a value with a SUCCESS, LOADING or ERROR status; only error sets the message, the others
 * leave it null.
 */
package co.lanralia.feedback.data.network

data class Resource<out T : Any> constructor(
    val status: Status,
    val data: T?,
    val message: String?) {

    companion object {
        fun <T: Any> success(data: T?) = Resource<T>(Status.SUCCESS, data, null)
        fun <T: Any> loading(data: T?) = Resource<T>(Status.LOADING, data, null)
        fun <T: Any> error(data: T?, message: String?) = Resource<T>(Status.ERROR, data, message)
    }
}
