package inbox

import my.com.selmezo.hotlink.model.InboxItem

/**
 * Receives the inbox message the user tapped.
 */
interface InboxItemNavigator {
    fun onInboxItemClicked(inboxItem: InboxItem)
}
