/*
 * Calls the plan slides view model makes on its screen: moving between pages, showing errors and
 * passes for a page, leaving, and confirming a plan change.
 */
package app.rateplan.ui

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product

/**
 * What the plan slides screen does for its view model.
 */
interface PlanNavigator : AcquisitionNavigator {
    fun getPosition(): Int

    fun onBackPressed()

    fun onSwipePlan()

    fun resetSlider()

    fun selectPage(selected: Int)

    fun showError(position: Int, errorMessage: String)

    fun updateInternetPasses(cachedInternetPasses: HashMap<Int, List<Product>>, position: Int)

    fun moveToPreviousPage()

    fun moveToNextPage()

    fun dismissWithResult()

    fun openCurrentPlan()

    fun onPrimaryAction()

    fun onSecondaryAction()

    /**
     * The amount and balance arrive already as strings, and whether the balance suffices arrives
     * as a flag, so formatting and the balance check happen before the call.
     */
    fun showConfirmDialog(
        amount: String,
        balanceSufficient: Boolean,
        currentBalance: String?,
        currentPlanTitle: String,
        ratePlanId: Int?,
        selectedWelviZoItem: GetRatePlanDetails.RatePlan,
    )
}
