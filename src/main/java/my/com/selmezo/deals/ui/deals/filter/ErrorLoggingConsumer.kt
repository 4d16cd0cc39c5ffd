/*
 * Logs any Throwable from a view-state stream through Timber, and the shared instance is used as
 * the error handler for subscriptions.
 */
package my.com.selmezo.deals.ui.deals.filter

import io.reactivex.functions.Consumer
import timber.log.Timber

class ErrorLoggingConsumer<T> : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "something went terribly wrong processing view state")
    }

    companion object {

        val instance = ErrorLoggingConsumer<Any>()

    }

}
