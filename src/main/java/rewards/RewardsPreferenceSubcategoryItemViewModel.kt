/*
 * Holds the display state for one subcategory row: title, checked flag, icon and text colour. All
 * of these are read from the item's isSelected once, when the model is built. A click only reports
 * the item to the listener, and the new look appears when the adapter rebinds the row and builds a
 * new model.
 */
package rewards

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.RewardsPreferenceItem
import app.resources2.AppDrawables

class RewardsPreferenceSubcategoryItemViewModel(
    context: Context,
    private val subcategory: RewardsPreferenceItem,
    private val onPreferenceSubcategoriesClickedListener: OnPreferenceSubcategoriesClickedListener
) : ViewModel() {

    private val selected = MutableLiveData(subcategory.isSelected)
    /**
     * Chosen once at construction. Flipping isSelected later does not change this value.
     */
    val icon = MutableLiveData(
        if (subcategory.isSelected)
            ContextCompat.getDrawable(context, AppDrawables.iconSelected)
        else
            ContextCompat.getDrawable(context, AppDrawables.iconUnselected)
    )
    val textColor = MutableLiveData(
        if (subcategory.isSelected)
            ContextCompat.getColor(context, android.R.color.white)
        else
            ContextCompat.getColor(context, android.R.color.black)
    )
    val title = MutableLiveData(subcategory.title)
    val checked = MutableLiveData(subcategory.isSelected)

    /**
     * Does not toggle anything itself; the listener flips the item's isSelected and re-emits the
     * list.
     */
    fun onClick(view: View) {
        onPreferenceSubcategoriesClickedListener.onPreferenceSubcategoryClicked(subcategory)
    }
}
