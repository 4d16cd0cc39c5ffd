/*
 * Wraps a single QuickLink for its cell layout by copying the link's fields into LiveData and
 * choosing the icon background from shimmerText(). On click it sets a flag in MemoryStore, calls
 * the shared listener, and then logs an analytics event carrying the link's title.
 */
package quicklink

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.AnalyticsEvents
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.resources2.ColorRes
import my.com.selmezo.hotlink.model.QuickLink

class QuickLinkViewModel(private val context: Context,
                         private val onQuickLinkClickedListener: LoadingContract,
                         val quickLink: QuickLink) : ViewModel() {
    private val shimmerVisible = MutableLiveData(quickLink.shimmerText())
    private val iconUrl = MutableLiveData(quickLink.iconImageUrl)
    val title = MutableLiveData(quickLink.title)
    val iconText = MutableLiveData(quickLink.iconText)
    /**
     * Shown only for reward links, and only when the stored showMyRewardsRedDot preference is
     * true. It is read once at construction, so a later change to the preference needs a new view
     * model.
     */
    val rewardDotVisible = MutableLiveData(quickLink.isReward() && PreferenceStore.getBoolean2(context, "showMyRewardsRedDot", false))

    fun getIconBackgroundColor(): Int {
        // A null value counts as false and gives the transparent background.
        return if (shimmerVisible.value != null && shimmerVisible.value!!) {
            ResourcesCompat.getColor(context.resources, ColorRes.shimmerBackground, context.theme)
        } else {
            ResourcesCompat.getColor(context.resources, android.R.color.transparent, context.theme)
        }
    }


    fun onClick(view: View) {
        MemoryStore.put("bottomSheetShowing" , true)
        onQuickLinkClickedListener.onQuickLinkClicked(quickLink)
        AnalyticsEvents.logUpgradeScreen("home_quick_menu", "Home", "Click Home Quick Menu", quickLink.title, "Home")
    }
}
