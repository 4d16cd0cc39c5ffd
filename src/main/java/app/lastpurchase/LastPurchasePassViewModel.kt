/*
 * Binding model for one last-purchase row: it formats the offer amount as a price spannable with
 * the currency prefix, and it passes clicks back to the adapter with the row position.
 */
package app.lastpurchase

import android.content.Context
import android.text.Spannable
import android.view.View
import androidx.lifecycle.ViewModel
import app.binding.adapters.PriceFormatter
import app.resources.StringRes
import my.com.selmezo.hotlink.model.SegmentOfOne

class LastPurchasePassViewModel(
    private val lastPurchasePass: SegmentOfOne.Offer,
    private val position: Int,
    private val adapter: LastPurchasePassAdapter,
    context: Context
) : ViewModel() {

    /**
     * Null when the offer has no amount, so the binding gets no price text; otherwise the amount
     * is converted to Int before formatting.
     */
    private val amountText: Spannable? =
        lastPurchasePass.amount?.let { amount ->
            val rm = context.getString(StringRes.currencyPrefix)
            val intAmount = amount.toInt();
            PriceFormatter.buildPriceSpannable(rm, intAmount, roundedRinggit = true, amountSize = 0.9f, prefixSize = 1.0f)
        }

    private val offerTitle =
        lastPurchasePass.offerTitle

    fun getAmountText() = amountText

    fun getOfferTitle() = offerTitle

    fun onClick(view: View) {
        adapter.onItemClicked(position)
    }
}
