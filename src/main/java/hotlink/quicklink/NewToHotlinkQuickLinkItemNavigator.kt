package hotlink.quicklink

import my.com.selmezo.hotlink.model.NewToHotlinkQuickLinkItem

/**
 * Receives the taps on the new-to-hotlink quick links.
 */
interface NewToHotlinkQuickLinkItemNavigator {
    fun onQuickLinkClicked(quickLinkItem: NewToHotlinkQuickLinkItem.QuickLinkItem)
}
