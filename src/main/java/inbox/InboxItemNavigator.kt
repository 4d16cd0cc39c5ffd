package inbox

import android.view.View

/**
 * What the inbox screen does for its messages: remembers the ones opened, opens their links, goes back.
 */
interface InboxItemNavigator {
    fun markItemClicked(inboxId: Int)
    fun onBackClicked(view: View)
    fun openUrl(url: String)
}
