/*
 * Exposes one add-on row to data binding and routes clicks on that row back to the adapter that
 * created it.
 */
package addon

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.AddOnItem

class AddOnItemViewModel(private val addOnsRecyclerViewAdapter: AddOnsRecyclerViewAdapter, addOn: AddOnItem, private val position: Int) :
        ViewModel() {
    val iconTitleLiveData = MutableLiveData(addOn.iconTitle)
    val iconImageLiveData = MutableLiveData(addOn.iconImage)
    val quotaPassLiveData = MutableLiveData(addOn.isQuotaPass)

    /**
     * The position is fixed when the row is bound, and each rebind creates a new view model.
     */
    fun onItemClick(view: View) {
        addOnsRecyclerViewAdapter.selectItem(position)
    }
}
