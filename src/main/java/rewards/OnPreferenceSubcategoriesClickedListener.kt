package rewards

import my.com.selmezo.hotlink.model.RewardsPreferenceItem

/**
 * Receives the taps on the rewards preference subcategories.
 */
interface OnPreferenceSubcategoriesClickedListener {
    fun onPreferenceSubcategoryClicked(preferenceSubcategory: RewardsPreferenceItem)
}
