/*
 * Backs one plan row. Its LiveData starts from the constructor item, and bind then overwrites the
 * texts with cleaned values. onItemClick forwards to the navigator set through setNavigator.
 * showPromo on the constructor item marks the current plan, which gets a white background and the
 * "current" icons.
 */
package app.welvizo

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.normalizeNewlines
import app.plan.usecase.WelviZoItem
import app.resources.R

class WelviZoItemViewModel(
    private val context: Context,
    val welviZoItem: WelviZoItem
) : ViewModel() {

    private val selected = MutableLiveData(false)
    private val subTitle = MutableLiveData(welviZoItem.subTitle)

    val title = MutableLiveData(welviZoItem.title)
    val description = MutableLiveData(welviZoItem.description)
    val showPromo = MutableLiveData(welviZoItem.showPromo)
    val promoLabel = MutableLiveData(welviZoItem.promoLabel)
    /**
     * Fixed at construction from the constructor item; bind does not change it.
     */
    val backgroundColor = MutableLiveData(if (welviZoItem.showPromo == true) {
        ContextCompat.getColor(context, android.R.color.white)
    } else {
        ContextCompat.getColor(context, R.color.digital_plan_item_background)
    })

    /**
     * onItemClick before setNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var welviZoItemNavigator: WelviZoItemNavigator

    fun setNavigator(navigator: WelviZoItemNavigator) {
        this.welviZoItemNavigator = navigator
    }

    fun bind(plan: WelviZoItem) {
        selected.value = plan.selected
        title.value = normalizeNewlines(plan.title)
        subTitle.value = plan.subTitle ?: ""
        description.value = plan.description ?: ""
        // The badge shows for the current plan or for any row with a non-empty promoLabel. An
        // upgrade row labeled "X" keeps showing "X".
        showPromo.value = plan.showPromo == true || plan.promoLabel.isNullOrEmpty().not()
        // For the current plan, the label is always replaced by the resource string, whatever
        // promoLabel held.
        if (plan.showPromo == true) {
            promoLabel.value = context.getString(R.string.digital_plan_current_plan_label)
        }
    }

    /**
     * The icon follows the constructor item, not the plan last passed to bind.
     */
    fun getIconDrawable() = if (welviZoItem.showPromo == true) {
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_digital_plan_current, context.theme)
    } else {
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_digital_plan_upgrade, context.theme)
    }

    fun getSelectedIconDrawable() = if (welviZoItem.showPromo == true) {
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_digital_plan_selected_current, context.theme)
    } else {
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_digital_plan_selected_upgrade, context.theme)
    }

    fun onItemClick(v: View) {
        welviZoItemNavigator.onWelviZoItemClick(v, welviZoItem)
    }

}
