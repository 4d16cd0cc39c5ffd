package my.com.selmezo.deals.ui.dealdetails

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs view-state stream errors of the deal screens, so a failed stream does not raise an
 * unhandled error.
 */
class ErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "something went terribly wrong processing view state")
    }

    companion object {

        /** Stateless, so one shared instance serves every subscriber. */
        @JvmStatic
        val instance = ErrorConsumer()
    }
}
