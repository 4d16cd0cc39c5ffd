/*
 * Prepares one new-to-hotlink section for data binding: its title and subtitle, localized by
 * script category, plus the quick links whose version range admits the installed app version. All
 * of it is computed once in init, so the getters return the same values for the view model's
 * lifetime.
 */
package hotlink.quicklink

import android.content.Context
import androidx.lifecycle.ViewModel
import app.preferences.getScriptCategory
import app.util.getAppVersionName
import app.util.isVersionInRange
import my.com.selmezo.hotlink.model.NewToHotlinkQuickLinkItem

class NewToHotlinkQuickLinkSectionViewModel(context: Context, newToHotlinkQuickLinkItemList: NewToHotlinkQuickLinkItem, private val newToHotlinkQuickLinkItemNavigator: HeaderState) : ViewModel() {
    private val title: String
    private val subTitle: String
    /**
     * Holds only the links that passed the version check, in their original order; it may be
     * empty.
     */
    private val quickLinks: MutableList<NewToHotlinkQuickLinkItem.QuickLinkItem>

    fun getNavigator(): HeaderState {
        return newToHotlinkQuickLinkItemNavigator
    }

    fun getQuickLinks(): MutableList<NewToHotlinkQuickLinkItem.QuickLinkItem> {
        return quickLinks
    }

    fun getSubTitle(): String {
        return subTitle
    }

    fun getTitle(): String {
        return title
    }

    init {
        title = newToHotlinkQuickLinkItemList.title.getLocalizedTitle(getScriptCategory())
        subTitle = newToHotlinkQuickLinkItemList.subTitle.getLocalizedTitle(getScriptCategory())
        quickLinks = mutableListOf<NewToHotlinkQuickLinkItem.QuickLinkItem>()
        // keep only the quick links meant for the installed app version
        for (it in newToHotlinkQuickLinkItemList.quickLink) {
            // isVersionInRange decides what counts as in range, and the app version name is read
            // again for each link.
            if (isVersionInRange(it.minVersion, it.maxVersion, getAppVersionName(context))) {
                quickLinks.add(it)
            }
        }
    }
}
