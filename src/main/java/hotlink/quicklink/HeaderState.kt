package hotlink.quicklink

import my.com.selmezo.hotlink.model.NewToHotlinkQuickLinkItem

/**
 * Receives the taps on the new-to-Hotlink quick links.
 */
interface HeaderState {
    fun onNewQuickLinkClick(quickLinkItem: NewToHotlinkQuickLinkItem.QuickLinkItem)
}
