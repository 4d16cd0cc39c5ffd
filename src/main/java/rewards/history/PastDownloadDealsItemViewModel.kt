/*
 * Presents one downloaded deal as a row with a redeemed or valid-until date line; a click opens
 * the deal through the adapter with isRedeemed always true.
 */
package rewards.history

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.binding.adapters.DateUtils
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.DownloadedDeals

class PastDownloadDealsItemViewModel(
        private val context: Context,
        private val rewardsRevampPastRewardAdapter: RewardsRevampMyRewardAdapter,
        private val downloadedDeals: DownloadedDeals
) : ViewModel() {

    val name = downloadedDeals.name
    val imageUrl = downloadedDeals.imageUrl
    val about = downloadedDeals.about

    /**
     * A non-null redeemeddatetime is read as a Long timestamp for the "used on" text; otherwise
     * endDate fills the "valid until" text. Both go through DateUtils.formatTimestamp.
     */
    val dateText = downloadedDeals
            .redeemeddatetime?.toLong()?.let {
                context.getString(ResourceIdsPrimary2.resIdUsedOn, DateUtils.formatTimestamp(context, it))
            } ?: context.getString(ResourceIdsPrimary2.resIdValidUntil, DateUtils.formatTimestamp(context, downloadedDeals.endDate))

    fun onClick(view: View) {
        rewardsRevampPastRewardAdapter.openDownloadedDeal(downloadedDeals, downloadedDeals.name, downloadedDeals.about, true)
    }
}
