/*
 * Binds one data-loan row: bindItem turns a denomination into display strings, icons and a
 * selected flag held in LiveData, and onItemClicked sends this row's position to
 * DataLoanAdapter.selectItem.
 */
package loan

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources2.AppDrawables
import app.resources2.ResourceIdsPrimary2
import app.resources2.ResourceIdsSecondary
import my.com.selmezo.hotlink.model.SosDenomination

class DataLoanItemViewModel(
    private val context: Context,
    private val adapter: DataLoanAdapter,
    private val position: Int
) : ViewModel() {

    lateinit var listener: TopUpView
    /**
     * These start as empty strings, so the layout has a value before bindItem runs.
     */
    val dataSize = MutableLiveData("")
    val validity = MutableLiveData("")
    val selected = MutableLiveData(false)
    val startIcon = MutableLiveData<Drawable>()
    val endIcon = MutableLiveData<Drawable>()

    fun onItemClicked(view: View) {
        adapter.selectItem(position)
    }

    fun attachListener(onLoanItemSelectedListener: TopUpView) {
        listener = onLoanItemSelectedListener
    }

    fun bindItem(sosDenomination: SosDenomination.DataLoanItem) {
        dataSize.setValue(sosDenomination.dataSize)
        // dataValidity is both the plural selector and the format argument. In English, 1 picks
        // the singular form of validity_days and 7 the plural, and each follows the label and a
        // space.
        validity.setValue(context.getString(ResourceIdsPrimary2.validity_label) + " " + context.resources.getQuantityString(
            ResourceIdsSecondary.validity_days,
            sosDenomination.dataValidity,
            sosDenomination.dataValidity
        ))
        startIcon.setValue(context.resources.getDrawable(AppDrawables.loan_item_start_icon))
        endIcon.setValue(context.resources.getDrawable(AppDrawables.loan_item_end_icon))
        selected.setValue(sosDenomination.selected)
    }
}
