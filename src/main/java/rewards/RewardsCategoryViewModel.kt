package rewards

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources2.AppDrawables
import my.com.selmezo.hotlink.model.RewardsPreferenceCategory

/**
 * A row of the rewards preference categories. Every value is read once from the category at
 * construction, so after a toggle the adapter rebinds with a new instance.
 */
class RewardsCategoryViewModel(
    context: Context,
    private val category: RewardsPreferenceCategory,
    private val onPreferenceCategoriesClickedListener: OnPreferenceCategoriesClickedListener
) : ViewModel() {

    val icon = MutableLiveData(
        if (category.isSelected)
            ContextCompat.getDrawable(context, AppDrawables.iconSelected)
        else
            ContextCompat.getDrawable(context, AppDrawables.iconUnselected)
    )
    val textColor = MutableLiveData(
        if (category.isSelected)
            ContextCompat.getColor(context, android.R.color.white)
        else
            ContextCompat.getColor(context, android.R.color.black)
    )
    val title = MutableLiveData(category.title)
    val checked = MutableLiveData(category.isSelected)

    /**
     * The click only reports the category to the listener, which owns the selection toggle.
     */
    fun onClick(view: View) {
        onPreferenceCategoriesClickedListener.onPreferenceCategoryClicked(category)
    }
}
