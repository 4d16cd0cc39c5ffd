/*
 * Exposes one denomination row to data binding. bind copies the selection flag, both selection
 * icons and the formatted amount into LiveData, and a click reports the row's index back to the
 * owning adapter.
 */
package app.topup2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.PriceFormatter
import app.resources2.AppDrawables
import my.com.selmezo.hotlink.model.PaymentAmountDenomination

class TopUpAmountItemViewModel
    (
        private val context: Context,
        private val topUpAmountAdapter: TopUpAmountAdapter,
        private val position: Int
    ) : ViewModel() {

    //region Data Bindings

    val amountText = MutableLiveData("")
    val selected = MutableLiveData(false)

    val selectedIcon = MutableLiveData<Drawable>()
    val unselectedIcon = MutableLiveData<Drawable>()

    //endregion

    //region Lifecycle

    fun bind(topUpDenomination: PaymentAmountDenomination) {
        selected.value = topUpDenomination.isSelected

        selectedIcon.value = context.resources.getDrawable(AppDrawables.ic_selected)
        unselectedIcon.value = context.resources.getDrawable(AppDrawables.ic_unselected)

        amountText.value = PriceFormatter.formatAmountSmart(topUpDenomination.amount, true)
    }

    //endregion

    //region Public Interface

    fun onItemClick(view: View) {
        // position is fixed at construction, which stays correct because the adapter builds a new
        // item view model on every bind; selectPosition then rebinds all rows so this row's
        // selected value is refreshed.
        topUpAmountAdapter.selectPosition(position)
    }

    //endregion
}
