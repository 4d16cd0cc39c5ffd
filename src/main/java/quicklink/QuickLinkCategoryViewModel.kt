/*
 * Exposes one category's name and links as LiveData for its row, and as a LoadingContract passes
 * each link click straight on to the listener it was built with.
 */
package quicklink

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.QuickLink
import my.com.selmezo.hotlink.model.QuickLinkCategory

class QuickLinkCategoryViewModel(private val onQuickLinkClickedListener: LoadingContract,
                                 private val quickLinkCategory: QuickLinkCategory) : ViewModel(), LoadingContract {
    val categoryName = MutableLiveData(quickLinkCategory.categoryName)
    var links = MutableLiveData(quickLinkCategory.links)
        private set

    override fun onQuickLinkClicked(quickLink: QuickLink) {
        onQuickLinkClickedListener.onQuickLinkClicked(quickLink)
    }
}
