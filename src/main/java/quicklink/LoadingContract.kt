package quicklink

import my.com.selmezo.hotlink.model.QuickLink

/**
 * Receives the taps on the quick links of the "more" page.
 */
interface LoadingContract {
    fun onQuickLinkClicked(quickLink: QuickLink)
}
