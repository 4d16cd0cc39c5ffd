/*
 * Holds the display state for one plan card. The constructor seeds the LiveData fields from a
 * PostpaidPlanItem, and bindPlanItem then overwrites most of them from the item it is given. The
 * item's raw barred flag picks the background colour, the icons and the current-plan price. A
 * click logs two analytics events and then hands the item to the RateItemListener, so what the
 * click does is decided by the listener.
 */
package app.postpaid.plan

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.InsiderTracker
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.PriceFormatter
import app.binding.adapters.normalizeNewlines
import app.binding.adapters.relativeSizeAll
import app.postpaid.PostpaidPlanItem
import app.resources2.AppDrawables
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2

/**
 * Values set here are only starting values; bindPlanItem resets planName, quota, promo label, the
 * barred flag and sometimes price, so it should run right after construction, as the adapter's
 * bind does.
 */
class PostpaidPlanItemViewModel(
    private val context: Context, postpaidPlanItem: PostpaidPlanItem,
    postpaidPlanItemNavigator: RateItemListener
) : ViewModel() {
    private val selected = MutableLiveData(false)
    var planName = MutableLiveData(postpaidPlanItem.planName)
        private set
    private val postpaidPlanItem: PostpaidPlanItem
    private val navigator: RateItemListener
    val isPostpaidPlanBarred = MutableLiveData(postpaidPlanItem.isPostpaidPlanBarred)
    val price = MutableLiveData(postpaidPlanItem.price)
    val quota = MutableLiveData(postpaidPlanItem.quota)
    /**
     * Barred items use a white background and all others the unselected colour; null counts as not
     * barred.
     */
    val backgroundColor = MutableLiveData(
        if (postpaidPlanItem.isPostpaidPlanBarred == true) ContextCompat.getColor(
            context,
            android.R.color.white
        ) else ContextCompat.getColor(
            context, ColorRes.unselectedBackgroundColor
        )
    )
    /**
     * Worked out again on every read from the item's raw flag, not from the isPostpaidPlanBarred
     * LiveData, so a priced but unbarred item still gets the unselected icon.
     */
    val selectedIcon: Drawable?
        get() = if (postpaidPlanItem.isPostpaidPlanBarred == true) {
            ResourcesCompat.getDrawable(context.resources, AppDrawables.selectedCheck, context.theme)
        } else {
            ResourcesCompat.getDrawable(
                context.resources,
                AppDrawables.unselectedCheck,
                context.theme
            )
        }
    val strikethroughPrice = MutableLiveData<SpannableStringBuilder?>()
    val promoLabel = MutableLiveData<String?>()
    /**
     * Follows the same raw-flag rule as selectedIcon, but picks the border drawables instead of
     * the check drawables.
     */
    val unselectedIcon: Drawable?
        get() = if (postpaidPlanItem.isPostpaidPlanBarred == true) {
            ResourcesCompat.getDrawable(
                context.resources,
                AppDrawables.selectedBorder,
                context.theme
            )
        } else {
            ResourcesCompat.getDrawable(
                context.resources,
                AppDrawables.unselectedBorder,
                context.theme
            )
        }

    /**
     * Property initializers above run before this block and read the constructor parameter. The
     * icon getters read the field only when accessed, after this block has run.
     */
    init {
        this.postpaidPlanItem = postpaidPlanItem
        navigator = postpaidPlanItemNavigator
    }

    /**
     * A null price leaves any earlier strikethrough value unchanged.
     */
    private fun setStrikethroughText(rawPrice: String?) {
        if (rawPrice != null) {
            val sb = SpannableStringBuilder()
            sb.append(rawPrice)
            // The span covers the whole text from 0 to its length, and EXCLUSIVE_EXCLUSIVE keeps
            // the strikethrough off any text later added at either end.
            sb.setSpan(StrikethroughSpan(), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            strikethroughPrice.value = sb
        }
    }

    /**
     * Builds a new builder on each call, and nothing stores it. For example, an amount of null is
     * formatted the same way as 0.
     */
    fun buildPriceText(): SpannableStringBuilder {
        val build = SpannableStringBuilder()

        build.append(relativeSizeAll(context.getString(ResourceIdsPrimary2.pricePrefix), .5f))
        // A null amount shows as zero; prefix and suffix are drawn at half size.
        build.append(PriceFormatter.format(postpaidPlanItem.amount ?: 0, true))
        build.append(relativeSizeAll(context.getString(ResourceIdsPrimary2.priceSuffix), .5f))

        return build
    }
    

    /**
     * A null plan name is logged as an empty string in both events.
     */
    fun onChoosePlanClick(view: View) {
        AnalyticsEvents.logSelectEvent(
            "select_plan",
            "change_plan_postpaid",
            "Choose Plan",
            postpaidPlanItem.planName?:"",
            "Choose Plan | Postpaid"
        )

        InsiderTracker.trackEventWithParameter("postpaid_upgrade_select_plan","upgrade_plan",postpaidPlanItem.planName?:"")

        navigator.onViewBound(view, postpaidPlanItem)
    }

    fun bindPlanItem(postpaidPlanItem: PostpaidPlanItem) {
        selected.setValue(postpaidPlanItem.selected)
        planName.setValue(normalizeNewlines(postpaidPlanItem.planName))
        setStrikethroughText(postpaidPlanItem.strikethroughPrice)
        // A null promo label becomes an empty string, so the bound view never receives null.
        promoLabel.setValue(postpaidPlanItem.promoLabel ?: "")
        quota.setValue(postpaidPlanItem.quota)
        // The value shown as barred is also true whenever a price string exists, so it can differ
        // from the item's own flag.
        isPostpaidPlanBarred.setValue(
            postpaidPlanItem.isPostpaidPlanBarred == true
                    || !postpaidPlanItem.price.isNullOrEmpty()
        )

        // Decided by the raw item flag, not the derived value above, so a priced item that is not
        // barred keeps its own price.
        if (postpaidPlanItem.isPostpaidPlanBarred == true) {
            // Only barred items change price. For all other items, price keeps the value copied
            // from the item at construction.
            price.setValue(context.getString(ResourceIdsPrimary2.currentPlanPrice))
        }
    }

    /** The plan's more-info lines, listed under the plan card. */
    val items = MutableLiveData(postpaidPlanItem.moreInfo)
}
