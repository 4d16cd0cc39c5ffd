/*
 * Holds one rate-plan more-info entry so a row's data binding can read it.
 */
package app.postpaid.plan

import androidx.lifecycle.ViewModel
import my.com.selmezo.hotlink.model.GetRatePlanDetails

class MoreInfoViewModel(postpaidPlanItem: GetRatePlanDetails.MoreInfo) : ViewModel() {
    val moreInfoItem: GetRatePlanDetails.MoreInfo = postpaidPlanItem
}
