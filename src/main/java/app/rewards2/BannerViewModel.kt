package app.rewards2

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.binding.adapters.DateUtils
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.Vouchers

/**
 * Row model for a voucher held in my rewards, on a banner card: its title over its short title,
 * the use-by date, the quantity when more than one and the promo label. The card does not expand;
 * a tap opens the voucher. The segment flag is passed straight through for binding.
 */
class BannerViewModel(
    private val context: Context,
    private val myRewardsAdapter: MyRewardsAdapter,
    private val voucher: Vouchers.Voucher,
    val isSegmentVoucher: Boolean
) : ViewModel() {
    val header = voucher.title
    val title = voucher.shortTitle
    val badge = voucher.promoLabel
    val imageUrl = voucher.thumbnailImageUrl

    // An expiry date that does not parse is formatted as a null argument.
    val subtitle = context.getString(
        ResourceIdsPrimary2.end_date_label,
        DateUtils.parseDate(voucher.useExpiryDate)?.time?.let {
            DateUtils.formatTimestamp(context, it)
        }
    )

    // The quantity shows only when more than one; a null quantity counts as 0.
    val price = if ((voucher.quantity ?: 0) > 1) context.getString(
        ResourceIdsPrimary2.voucher_quantity_label,
        voucher.quantity
    ) else ""

    val isExpandable = false
    val isExpanded = false

    fun onClick(view: View) {
        myRewardsAdapter.onVoucherClicked(voucher)
    }
}
