package my.com.selmezo.deals.ui.deals.search

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs errors of the search screen's streams, so a failed stream does not raise an unhandled error.
 */
class SearchErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "something went wrong processing search state")
    }

    companion object {

        /** Stateless, so one shared instance serves every subscriber. */
        @JvmStatic
        val instance = SearchErrorConsumer()
    }
}
