/*
 * Holds the bound state of one denomination row: a formatted amount label, the selected flag and
 * the checked and unchecked icons, all as LiveData for data binding. bindDenomination fills them
 * from the model item, and onSelectClick passes this row's position back to the adapter, which
 * updates every row.
 */
package app.topup.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.PriceFormatter
import app.resources2.AppDrawables
import my.com.selmezo.hotlink.model.PaymentAmountDenomination

class PaymentAmountDenominationItemViewModel(private val context: Context, private val paymentAmountDenominationAdapter: PaymentAmountDenominationAdapter, private val position: Int) : ViewModel() {
    val amountLabel = MutableLiveData<CharSequence>("")
    val selected = MutableLiveData(false)
    val checkedIcon = MutableLiveData<Drawable>()
    val uncheckedIcon = MutableLiveData<Drawable>()

    // The names the row's binding (DrawableTextBinding) reads: the label, and the checked or
    // unchecked icon as the row is selected.
    fun getLabel() = amountLabel
    fun getEnabled() = selected
    fun getIcon() = checkedIcon
    fun getTitleIcon() = uncheckedIcon

    /**
     * Selection is driven by the adapter rather than by changing selected here, so that the other
     * rows are cleared as well.
     */
    fun onSelectClick(view: View) {
        paymentAmountDenominationAdapter.applySelection(position)
    }

    /**
     * Each bind loads both icons again and copies the item's isSelected flag, so calling it after
     * a list refresh updates the row's checked state.
     */
    fun bindDenomination(paymentAmountDenomination: PaymentAmountDenomination) {
        selected.value = paymentAmountDenomination.isSelected
        checkedIcon.value = context.resources.getDrawable(AppDrawables.checkedIcon)
        uncheckedIcon.value = context.resources.getDrawable(AppDrawables.uncheckedIcon)
        amountLabel.value = PriceFormatter.formatAmountSmart(paymentAmountDenomination.amount, true)
    }
}
