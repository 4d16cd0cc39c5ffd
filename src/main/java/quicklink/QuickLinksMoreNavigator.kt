package quicklink

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.QuickLink

/**
 * The more-quick-links screen as its view model sees it.
 */
interface QuickLinksMoreNavigator : AcquisitionNavigator {
    fun openQuickLink(quickLink: QuickLink)
}
