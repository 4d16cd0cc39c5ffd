/*
 * Holds one booster row's display values as LiveData for data binding, and passes row clicks back
 * to the adapter by position.
 */
package app.renroto

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.Item
import app.resources2.AppDrawables

class BoosterItemViewModel(
    private val adapter: RenroToAdapter,
    private val adapterPosition: Int
) : ViewModel() {

    private val imageUrl = MutableLiveData("")
    private val selectedIcon = MutableLiveData(0)
    private val name = MutableLiveData("")

    fun bind(item: Item) {
        name.value = item.name
        imageUrl.value = item.appImageUrl
        // The icon follows the item's selected flag, which RenroToAdapter.selectItem rewrites
        // before it rebinds every row.
        selectedIcon.value = if (item.selected) AppDrawables.SELECTED_ICON else AppDrawables.UNSELECTED_ICON
    }

    fun getImageUrl(): MutableLiveData<String> = imageUrl

    fun getSelectedIcon(): MutableLiveData<Int> = selectedIcon

    fun getName(): MutableLiveData<String> = name

    fun onClick(view: View) {
        adapter.selectItem(adapterPosition)
    }
}
