/*
 * Wraps one segment information entry as the view model of a list row.
 */
package app.segment

import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.CreditBalance

class SegmentInformationItemModel(private val item: CreditBalance.Segment.Information): ViewModel() {

    fun getItem() = item

}
