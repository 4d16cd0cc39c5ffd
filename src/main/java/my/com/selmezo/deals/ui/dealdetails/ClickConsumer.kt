package my.com.selmezo.deals.ui.dealdetails

import io.reactivex.functions.Consumer

/**
 * The "more deals" button of the downloaded-deal screen: tracks the click and closes the screen,
 * which leaves the user back on the deals.
 */
class ClickConsumer(private val activity: ConfirmationActivity) : Consumer<Any> {

    override fun accept(click: Any) {
        activity.tracker.track("Deals - Deal Downloaded", "Deals", "Check Out More Deals")
        activity.finish()
    }
}
