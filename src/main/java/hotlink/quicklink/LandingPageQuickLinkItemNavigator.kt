package hotlink.quicklink

import my.com.selmezo.hotlink.model.QuickLinkItem

/**
 * Receives the taps on the landing page's quick links.
 */
interface LandingPageQuickLinkItemNavigator {
    fun onQuickLinkClick(quickLinkItem: QuickLinkItem)
}
