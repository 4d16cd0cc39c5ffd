/*
 * Presents one past reward item as a detail row with a used or valid-until date line, and forwards
 * a click to the adapter's onPastVoucherClaimedClick.
 */
package rewards.history

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.PastMIRewardsItems

class DetailViewModel(
    private val context: Context,
    private val rewardsRevampMyRewardAdapter: RewardsRevampMyRewardAdapter,
    private val pastMIRewardsItems: PastMIRewardsItems
) : ViewModel(){

    val shortTitle = pastMIRewardsItems.shortTitle
    val imageUrl = pastMIRewardsItems.imageurl
    val about = pastMIRewardsItems.about

    /**
     * isUsed picks the resource string, and datetime is inserted as given, with no date
     * formatting, unlike the voucher group row.
     */
    val dateText = when (pastMIRewardsItems.isUsed) {
        true -> context.getString(ResourceIdsPrimary2.resIdUsedOn, pastMIRewardsItems.datetime)
        false -> context.getString(ResourceIdsPrimary2.resIdValidUntil, pastMIRewardsItems.datetime)
    }

    val name = pastMIRewardsItems.name

    fun onClick(view: View) {
        rewardsRevampMyRewardAdapter.onPastVoucherClaimedClick(pastMIRewardsItems)
    }
}
