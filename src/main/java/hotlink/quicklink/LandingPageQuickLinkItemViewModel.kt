/*
 * Holds the title and icon of one landing-page quick link as LiveData for data binding and
 * forwards taps to a LandingPageQuickLinkItemNavigator. The constructor fills title and icon;
 * setQuickLinkItem records the item that a click reports, and attachNavigator must have run before
 * any click that has an item set.
 */
package hotlink.quicklink

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.QuickLinkItem

class LandingPageQuickLinkItemViewModel(val quickLinkItem: QuickLinkItem) : ViewModel() {

    /**
     * Only the English title is used here, with no script category lookup.
     */
    val title: MutableLiveData<String> = MutableLiveData(quickLinkItem.linkTitle.english)
    lateinit var landingPageQuickLinkItemNavigator: LandingPageQuickLinkItemNavigator
    private val icon: MutableLiveData<String?>
    private var currentItem: QuickLinkItem? = null


    fun onClick(view: View) {
        // currentItem stays null until setQuickLinkItem runs, so a tap before then does nothing.
        if (currentItem != null) {
            landingPageQuickLinkItemNavigator.onQuickLinkClick(currentItem!!)
        }
    }

    fun attachNavigator(landingPageQuickLinkItemNavigator: LandingPageQuickLinkItemNavigator) {
        this.landingPageQuickLinkItemNavigator = landingPageQuickLinkItemNavigator
    }

    fun setQuickLinkItem(quickLinkItem: QuickLinkItem) {
        currentItem = quickLinkItem
        title.value = quickLinkItem.linkTitle.english
        icon.value = quickLinkItem.linkIcon
    }

    init {
        icon = MutableLiveData<String?>(quickLinkItem.linkIcon)
    }
}
