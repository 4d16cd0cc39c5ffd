/*
 * Wraps one rate-plan highlight for a list row's data binding, with the title as LiveData.
 */
package postpaid.ui

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.HtmlFormatter
import my.com.selmezo.hotlink.model.GetRatePlanDetails

class HighlightViewModel(private val highlight: GetRatePlanDetails.Highlights) : ViewModel() {
    val title = MutableLiveData(highlight.title)
    /**
     * Converted from HTML once, when the view model is built, not on each bind.
     */
    val description: Spanned = HtmlFormatter.toSpanned(highlight.description)

    public fun getHighlight(): GetRatePlanDetails.Highlights {
        return highlight
    }
}
