package item

import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * One titled row (the bills payment row, item_bills_payment): a plain title over a formatted
 * subtitle. The row's binding observes both, so a new value shows without rebinding the row.
 */
class ItemViewModel(title: String?, subtitle: Spannable?) : ViewModel() {

    val title = MutableLiveData(title)

    val subtitle = MutableLiveData(subtitle)
}
