/*
 * Works out one filter row's text, icon and selected state once, from the adapter's
 * selectedPosition at the time it is built. A click is passed back to the adapter.
 */
package app.detail

import android.text.SpannableString
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.underlineText
import app.resources2.AppDrawables
import my.com.selmezo.hotlink.model.RewardsFilter

class RewardsFilterItemViewModel(
    private val rewardsRevampFilterAdapter: RewardsFilterAdapter,
    private val position: Int,
    rewardsFilter: RewardsFilter,
    dialogTag: String
) : ViewModel() {

    /**
     * This is computed once and does not follow later selection changes.
     */
    private val selected = rewardsRevampFilterAdapter.selectedPosition == position

    val filterNameLive = MutableLiveData(rewardsFilter.filterName)
    val selectedLive = MutableLiveData(selected)

    val infoLive = MutableLiveData(rewardsFilter.info)

    val buttonTextLive = MutableLiveData(
        rewardsFilter.buttonText?.takeIf { !selected }?.let {
            SpannableString.valueOf(underlineText(it))
        }
    )

    val iconLive = MutableLiveData(
        when {
            // This branch must come before plain `selected`. For example, a selected position 1 in
            // a "dialogFilter" dialog gets this icon, while the same row under another tag gets
            // iconSelected.
            position == 1 && selected && dialogTag == "dialogFilter" -> AppDrawables.iconSelectedDialogFilter
            selected -> AppDrawables.iconSelected
            else -> rewardsFilter.icon
        }
    )

    val headerLive = MutableLiveData(rewardsFilter.header)

    fun onItemClick(view: View) {
        rewardsRevampFilterAdapter.onFilterSelected(position)
    }
}
