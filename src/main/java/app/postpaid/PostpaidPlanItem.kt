package app.postpaid

import my.com.selmezo.hotlink.model.GetRatePlanDetails

/**
 * One row of the postpaid plan list: the current plan (selected) or a plan the user can move to,
 * built from GetRatePlanDetails.RatePlan by PostpaidPlanHomeFragmentViewModel.
 */
data class PostpaidPlanItem(
    val planId: Int?,
    val boId: Int?,
    val planName: String?,
    val iconImageUrl: String?,
    val selected: Boolean,
    val promoLabel: String?,
    val amount: Int?,
    val quota1: String?,
    val quota2: String?,
    val moreInfo: List<GetRatePlanDetails.MoreInfo>?,
    val isPostpaidPlanBarred: Boolean? = null,
    val price: String? = null,
    val quota: String? = null,
    val strikethroughPrice: String? = null
)
