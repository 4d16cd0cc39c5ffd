/*
 * Exposes the localized title and subtitle of one new-to-hotlink quick link to data binding and
 * passes taps on to HeaderState.
 */
package hotlink.quicklink

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.preferences.getScriptCategory
import my.com.selmezo.hotlink.model.NewToHotlinkQuickLinkItem

class NewToHotlinkQuickLinkItemViewModel(val quickLinkItem: NewToHotlinkQuickLinkItem.QuickLinkItem, private val newToHotlinkQuickLinkItemNavigator: HeaderState) : ViewModel() {
    /**
     * Both texts are looked up once, with the script category current at construction; they change
     * only when a new view model is built, as the adapter does on each bind.
     */
    private val title: MutableLiveData<String> = MutableLiveData<String>(quickLinkItem.linkTitle.getLocalizedTitle(getScriptCategory()))
    private val subTitle: MutableLiveData<String> = MutableLiveData<String>(quickLinkItem.linkSubTitle.getLocalizedTitle(getScriptCategory()))

    fun getSubTitle(): MutableLiveData<String> {
        return subTitle
    }

    fun getTitle(): MutableLiveData<String> {
        return title
    }

    fun onClick(view: View) {
        // There is no set-up step here: the item given to the constructor is sent on every tap.
        newToHotlinkQuickLinkItemNavigator.onNewQuickLinkClick(quickLinkItem)
    }
}
