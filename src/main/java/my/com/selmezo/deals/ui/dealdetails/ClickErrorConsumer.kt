package my.com.selmezo.deals.ui.dealdetails

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs errors of a button's click stream; the button then stops reacting until the screen
 * subscribes again in onResume.
 */
class ClickErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "error processing clicks")
    }

    companion object {

        @JvmStatic
        val instance = ClickErrorConsumer()
    }
}
