/*
 * Exposes one claimed deal's name, about text, image URL and an end-date label formatted from
 * enddate at construction. A tap hands the deal to the adapter, which forwards it to the navigator
 * as the selected claimed deal.
 */
package app.rewards2

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.binding.adapters.DateUtils
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.ClaimedDeal

class RewardsDealsClaimedItemViewModel(
    private val context: Context,
    private val rewardsRevampMyRewardsAdapter: MyRewardsAdapter,
    private val claimedDeal: ClaimedDeal
) : ViewModel() {
    val name = claimedDeal.name
    val about = claimedDeal.about
    val endDateText = context.getString(
        ResourceIdsPrimary2.end_date_label,
        DateUtils.formatTimestamp(context, claimedDeal.enddate)
    )
    val imageUrl = claimedDeal.imageurl

    fun onDealClicked(view: View) {
        rewardsRevampMyRewardsAdapter.onClaimedDealClicked(claimedDeal)
    }
}
