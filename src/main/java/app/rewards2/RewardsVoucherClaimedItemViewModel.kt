/*
 * Computes a claimed voucher row's title, quantity label, expiry label and thumbnail once, at
 * construction. A tap sends the voucher back through the adapter as the selected one.
 */
package app.rewards2

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.binding.adapters.DateUtils
import app.resources2.ResourceIdsPrimary2
import app.segment.SegmentUtils
import my.com.selmezo.hotlink.model.Vouchers

class RewardsVoucherClaimedItemViewModel(
    private val context: Context,
    private val rewardsRevampMyRewardsAdapter: MyRewardsAdapter,
    private val voucher: Vouchers.Voucher,
    val isSegmentVoucher: Boolean
) : ViewModel() {
    val title = voucher.title
    val shortTitle = voucher.shortTitle
    /**
     * A null quantity counts as 0, so only 2 or more gets a label: 3 gives the formatted label,
     * while 1 or null gives an empty string.
     */
    val quantityText = if ((voucher.quantity ?: 0) > 1) context.getString(
        ResourceIdsPrimary2.voucher_quantity_label,
        voucher.quantity
    ) else ""

    /**
     * useExpiryDate goes through parseDate to a timestamp; if parsing yields null, the ?. chain
     * passes null as the format argument.
     */
    val expiryText = context.getString(
        ResourceIdsPrimary2.end_date_label,
        DateUtils.parseDate(voucher.useExpiryDate)?.time?.let {
            DateUtils.formatTimestamp(context, it)
        }
    )
    val thumbnailUrl = voucher.thumbnailImageUrl
    val isLargeScreenDevice = SegmentUtils.isYouthSegment(context)

    fun onVoucherClicked(view: View) {
        rewardsRevampMyRewardsAdapter.onVoucherClicked(voucher)
    }

}
