package app.callback2

import app.base.BaseInterface

/**
 * Result of a request run outside a view model: the data on success, otherwise the error message,
 * which goes to the host unless a callback handles it itself.
 */
abstract class ApiCallback(private val host: BaseInterface) {

    abstract fun onSuccess(data: Any)

    open fun onError(message: String) = host.onError(message)
}
