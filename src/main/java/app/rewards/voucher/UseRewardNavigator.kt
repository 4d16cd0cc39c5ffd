package app.rewards.voucher

import android.view.View
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.Deals

/**
 * What the use reward screen does for its view model: it opens the deal a voucher is used on, and
 * goes back.
 */
interface UseRewardNavigator : AcquisitionNavigator {
    fun openDeal(ratePlanId: String, deal: Deals.Deal, categoryName: String)

    fun onBackClick(view: View)
}
