/*
 * Backs one voucher row: it copies display fields from the voucher once at construction, works out
 * the quantity label and segment badge in init, and forwards clicks to the owning
 * VoucherListAdapter. The expiry label starts empty and is filled only when updateExpiryText runs,
 * which the adapter does right after creating this model.
 */
package voucher

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.DateUtils
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import app.segment.SegmentUtils
import my.com.selmezo.hotlink.model.Vouchers

class VoucherItemViewModel(
    private val adapter: VoucherListAdapter,
    private val voucher: Vouchers.Voucher,
    context: Context
) : ViewModel() {

    val shortTitle = voucher.shortTitle
    val ctaText = voucher.voucherCtaText
    val thumbnailUrl = voucher.thumbnailImageUrl
    val title = voucher.title
    val expiryText = MutableLiveData<String>("")
    val greyed = voucher.greyed
    val greyedCtaText = voucher.greyedCtaText
    /**
     * Read once here; it decides which expiry label updateExpiryText builds, and it is the value
     * sent on every show-code click.
     */
    private val showCode = voucher.voucherShowCode
    val promoLabel = voucher.promoLabel
    val sectionTitle = voucher.sectionTitle
    val quantityText: String
    val iconRes: Int?

    init {
        // A null quantity counts as 0, and a label appears only above 1, so 3 gives the formatted
        // quantity string while 1, 0 or null give an empty one.
        val quantity = voucher.quantity ?: 0
        quantityText = if (quantity > 1) {
            val resId = ResourceIdsPrimary2.voucherQuantity
            context.getString(resId, voucher.quantity)
        } else {
            ""
        }
        // Segment badge only for segment vouchers; youth segment gets its own variant
        iconRes =
            if (SegmentUtils.isVoucherForSegment(voucher, context)) {
                if (SegmentUtils.isYouthSegment(context)) AppDrawables.segmentIconYouth else AppDrawables.segmentIconDefault
            } else {
                // Null means the row shows no badge icon.
                null
            }
    }

    fun onVoucherClick(view: View) {
        adapter.notifyVoucherClicked(voucher)
    }

    fun onShowCodeClick(view: View) {
       // Sends the showCode value captured at construction, not a state flipped by earlier clicks.
       adapter.notifyVoucherToggled(voucher, showCode)
    }

    fun updateExpiryText(context: Context, voucher: Vouchers.Voucher) {
        if (showCode) {
            expiryText.setValue(
                context.getString(
                    ResourceIdsPrimary2.voucherUseExpiry,
                    DateUtils.formatLocalized(context, voucher.useExpiryDate)
                )
            )
        } else {
            expiryText.setValue(
                context.getString(
                    ResourceIdsPrimary2.voucherClaimExpiry,
                    DateUtils.formatLocalized(context, voucher.claimExpiryDate)
                )
            )
        }
    }
}
