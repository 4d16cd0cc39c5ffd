/*
 * Turns one e-statement item into a row's display text: a month title from its start date and a
 * range title from its start and end dates, both fixed at construction. onSelectClicked logs a
 * screen view with the range text and hands the item to the navigator.
 */
package app.estatement

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.DateUtils
import my.com.selmezo.hotlink.model.EStatementItem
import java.util.Locale

class EStatementDetailViewModel(
        private val eStatementItem: EStatementItem,
        private val navigator: EStatementNavigator
): ViewModel() {
    /**
     * Positional placeholders: the first takes the start text and the second the end text, joined
     * by " - ".
     */
    private val titleFormat = "%1\$s - %2\$s"

    private val monthTitle = MutableLiveData(DateUtils.formatDate(eStatementItem.startDate, "MMMM yyyy"))
    private val startDateText = DateUtils.formatDate(eStatementItem.startDate, "d MMM")
    private val endDateText = DateUtils.formatDate(eStatementItem.endDate, "d MMM")
    private val rangeTitle = MutableLiveData(
            String.format(Locale.getDefault(), titleFormat, startDateText, endDateText)
    )

    fun getMonthTitle(): MutableLiveData<String> {
        return monthTitle
    }

    fun getRangeTitle(): MutableLiveData<String> {
        return rangeTitle
    }

    /**
     * The analytics call is skipped when the range title is null, but the navigator is called
     * either way.
     */
    fun onSelectClicked(v: View) {
        rangeTitle.value?.let {
            AnalyticsEvents.logScreenView("estatement_select", "LanreLix", "Select E-Statement", it)
        }
        navigator.onItemClicked(eStatementItem)
    }

}
