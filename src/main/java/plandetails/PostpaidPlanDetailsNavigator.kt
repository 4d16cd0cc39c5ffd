package plandetails

import postpaid.ui.PostpaidNavigator

/**
 * The postpaid plan details slider as its view model and plan cards drive it, with the paging and
 * purchase steps of the screen itself.
 */
interface PostpaidPlanDetailsNavigator : PostpaidNavigator {
    fun onRetry()
    fun onPreviousPlan()
    fun onNextPlan()
    fun navigateBack()
    fun onPurchaseClicked(amount: String, displayedPrice: String?)
}
