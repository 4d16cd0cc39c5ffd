/*
 * Exposes one credit-loan row to data binding as LiveData. bindItem fills the title, icons and
 * selected state from a denomination, and onItemClicked hands the row's fixed position back to the
 * adapter for selection.
 */
package loan

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.PriceFormatter
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.SosDenomination

class CreditLoanItemViewModel(
    private val context: Context,
    private val adapter: CreditLoanAdapter,
    private val position: Int
) : ViewModel() {

    val title = MutableLiveData<CharSequence>()
    val selected = MutableLiveData(false)
    val startIcon = MutableLiveData<Drawable>()
    val endIcon = MutableLiveData<Drawable>()

    /**
     * Reading this before attachListener runs throws; the adapter attaches it before calling
     * bindItem.
     */
    lateinit var listener: TopUpView
    private var item: SosDenomination.CreditLoanItem? = null

    fun onItemClicked(view: View) {
        adapter.selectItem(position)
    }

    fun attachListener(onLoanItemSelectedListener: TopUpView) {
        listener = onLoanItemSelectedListener
    }

    fun bindItem(sosDenomination: SosDenomination.CreditLoanItem) {
        item = sosDenomination
        startIcon.setValue(context.resources.getDrawable(AppDrawables.loan_item_start_icon))
        endIcon.setValue(context.resources.getDrawable(AppDrawables.loan_item_end_icon))
        // The flag is copied once, so a later selection shows only after the adapter rebinds the
        // row.
        selected.setValue(sosDenomination.selected)
        val creditAmountStr = context.getString(ResourceIdsPrimary2.credit_amount_label)
        // The title joins the label and the credit amount, with the label at 0.6 and the amount at
        // 1.0 relative size.
        title.setValue(
            PriceFormatter.buildPriceSpannable(
                creditAmountStr,
                sosDenomination.creditAmount,
                true,
                prefixSize = 0.6f,
                amountSize = 1.0f
            )
        )
    }
}
