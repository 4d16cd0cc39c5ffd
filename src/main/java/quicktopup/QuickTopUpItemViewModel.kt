package quicktopup

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.PriceFormatter
import my.com.selmezo.hotlink.model.QuickTopUpResponseData

/**
 * Per-item view model for one saved top-up (item_quick_topup): the amount in RM, the payment
 * method and the card's last four digits. A tap marks the row selected and reports its position to
 * the listener; a null item keeps its position but shows empty.
 */
class QuickTopUpItemViewModel(
    item: QuickTopUpResponseData?,
    private val position: Int,
    private val listener: QuickTopUpListener
) : ViewModel() {

    val amount = MutableLiveData<String>(item?.let { "RM" + PriceFormatter.formatAmountSmart(it.amount, true) })
    val paymentMethod = MutableLiveData<String>(item?.paymentMethodText)
    val cardDigits = MutableLiveData<String>(item?.card?.lastFourDigit)
    val isSelected = MutableLiveData(false)

    /**
     * The view argument is unused; it is kept so the method can be bound as a click handler from
     * the layout.
     */
    fun onAmountClick(view: View) {
        isSelected.value = true
        listener.onQuickTopUpSelected(position)
    }
}
