/*
 * Presents one past deal item as a row with a status text and a used or valid-until date line, and
 * forwards a click to the adapter's onPastRewardClick.
 */
package rewards.history

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.PastMIRewardsItems

class PromoItem(
    private val context: Context,
    private val rewardsRevampMyRewardAdapter: RewardsRevampMyRewardAdapter,
    private val pastMIRewardsItems: PastMIRewardsItems
) : ViewModel() {

    val shortTitle = pastMIRewardsItems.shortTitle
    val imageUrl = pastMIRewardsItems.imageurl
    val about = pastMIRewardsItems.about
    val statusText = pastMIRewardsItems.statusText

    /**
     * isUsed chooses between the two resource strings, and datetime is inserted as given, without
     * formatting.
     */
    val dateText = when (pastMIRewardsItems.isUsed) {
        true -> context.getString(ResourceIdsPrimary2.resIdUsedOn, pastMIRewardsItems.datetime)
        false -> context.getString(ResourceIdsPrimary2.resIdValidUntil, pastMIRewardsItems.datetime)
    }

    val name = pastMIRewardsItems.name

    fun onClick(view: View) {
        rewardsRevampMyRewardAdapter.onPastRewardClick(pastMIRewardsItems)
    }
}
