package category

import my.com.selmezo.hotlink.model.Deals

/**
 * Receives the category picked in the category tabs.
 */
interface CategoryClickListener {
    fun onAllCategoriesSelected()
    fun onCategorySelected(category: Deals.Category, position: Int)
}
