/*
 * Backs one plan card in the slider: it exposes the plan's title, highlights and promo label as
 * LiveData and sends the card's upgrade and details clicks to the shared PostpaidPlanViewModel's
 * navigator.
 */
package postpaid.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.GetRatePlanDetails

class PlanCardViewModel(
    private val context: Context,
    private val viewModel: PostpaidPlanViewModel,
    item: GetRatePlanDetails.RatePlan,
    isCurrentPlan: Boolean
) : ViewModel() {

    val title: MutableLiveData<String> = MutableLiveData(item.title)
    val promoLabel: MutableLiveData<String?>
    val isPromoVisible: MutableLiveData<Boolean>
    val highlights: MutableLiveData<List<GetRatePlanDetails.Highlights>?> =
        MutableLiveData(item.highlights)

    init {
        // For the current plan, a fixed label from resources replaces the plan's own promo label,
        // which may be null.
        promoLabel = MutableLiveData(
            if (isCurrentPlan) context.getString(ResourceIdsPrimary2.currentPlanLabel) else item.promoLabel
        )
        // Visible for the current plan; otherwise only when the promo label is non-null and not
        // empty, so a missing or empty label hides it.
        isPromoVisible = MutableLiveData(isCurrentPlan || (item.promoLabel?.isNotEmpty() ?: false))
    }

    fun onUpgradeClick(view: View) {
        viewModel.requireNavigator().openUpgrade()
    }

    fun onDetailsClick(view: View) {
        viewModel.requireNavigator().openDetails()
    }
}
