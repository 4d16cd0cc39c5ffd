/*
 * Presents one voucher history group as a list row, exposing its titles, image and label and a
 * single date line, and forwards a click to the adapter's onVoucherGroupClick.
 */
package rewards.history

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.binding.adapters.DateUtils
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.VoucherHistory

class CardViewModel(
        private val context: Context,
        private val rewardsRevampMyRewardAdapter: RewardsRevampMyRewardAdapter,
        private val voucherHistoryGroup: VoucherHistory.VoucherHistoryGroup
) : ViewModel() {

    val shortTitle = voucherHistoryGroup.shortTitle
    val thumbnailImageUrl = voucherHistoryGroup.thumbnailImageUrl
    val promoLabel = voucherHistoryGroup.promoLabel
    val title = voucherHistoryGroup.title

    /**
     * A non-null usedOn gives the "used on" text with that date; otherwise the "valid until" text
     * shows useExpiryDate. Both dates go through DateUtils.formatLocalized.
     */
    val dateText = voucherHistoryGroup.usedOn?.let {
                context.getString(ResourceIdsPrimary2.resIdUsedOn, DateUtils.formatLocalized(context, it))
            } ?: context.getString(ResourceIdsPrimary2.resIdValidUntil, DateUtils.formatLocalized(context, voucherHistoryGroup.useExpiryDate))

    fun onClick(view: View) {
        rewardsRevampMyRewardAdapter.onVoucherGroupClick(voucherHistoryGroup)
    }
}
