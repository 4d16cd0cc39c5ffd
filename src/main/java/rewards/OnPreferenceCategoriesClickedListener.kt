package rewards

import my.com.selmezo.hotlink.model.RewardsPreferenceCategory

/**
 * Receives the taps on the rewards preference categories.
 */
interface OnPreferenceCategoriesClickedListener {
    fun onPreferenceCategoryClicked(preferenceCategory: RewardsPreferenceCategory)
}
