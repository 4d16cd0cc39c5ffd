/*
 * Holds one category tab's filter mode, name and selection as LiveData for binding, and passes tab
 * clicks to the adapter by position.
 */
package app.rewards

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import category.CategoryAdapter
import my.com.selmezo.hotlink.model.Deals

class CategoryTabViewModel(private val categoryAdapter: CategoryAdapter,
                           category: Deals.Category,
                           private val position: Int) : ViewModel() {

    val isFilterMode = MutableLiveData(category.launchMode == Deals.Category.LaunchMode.FILTER)
    val name = MutableLiveData(category.name)
    /**
     * A snapshot taken at construction; later selection changes in the adapter don't update it.
     */
    val isSelected = MutableLiveData(categoryAdapter.selectedPosition == position)

    fun onClick(v: View) {
        categoryAdapter.onCategoryClick(position)
    }

}
