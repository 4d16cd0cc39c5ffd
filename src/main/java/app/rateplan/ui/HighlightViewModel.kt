/*
 * Holds one rate plan highlight for binding: title starts from the constructor's highlight, and
 * description stays null until populate passes the item's description through
 * HtmlFormatter.toSpanned.
 */
package app.rateplan.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.HtmlFormatter
import my.com.selmezo.hotlink.model.GetRatePlanDetails.Highlights

class HighlightViewModel(val highlight: Highlights) : ViewModel() {
    val title = MutableLiveData<String>(highlight.title)
    val description = MutableLiveData<CharSequence?>()

    fun populate(item: Highlights) {
        title.value = item.title
        description.value = HtmlFormatter.toSpanned(item.description)
    }
}
