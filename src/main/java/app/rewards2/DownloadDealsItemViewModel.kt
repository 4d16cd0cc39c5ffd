/*
 * Turns one downloaded deal into card text: name, image URL, about text and an end-date label
 * formatted from endDate when the view model is built. A tap passes the deal, its name and about
 * to the adapter with hasCopyCode set to false.
 */
package app.rewards2

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.binding.adapters.DateUtils
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.DownloadedDeals

class DownloadDealsItemViewModel(
    private val context: Context,
    private val rewardsRevampMyRewardsAdapter: MyRewardsAdapter,
    private val downloadedDeals: DownloadedDeals
) : ViewModel() {
    val name = downloadedDeals.name
    val imageUrl = downloadedDeals.imageUrl
    val endDateText = context.getString(
        ResourceIdsPrimary2.end_date_label,
        DateUtils.formatTimestamp(context, downloadedDeals.endDate)
    )
    val about = downloadedDeals.about

    fun onDealClicked(view: View) {
        rewardsRevampMyRewardsAdapter.onDownloadedDealClicked(
            downloadedDeals, downloadedDeals.name,
            downloadedDeals.about, false
        )
    }
}
