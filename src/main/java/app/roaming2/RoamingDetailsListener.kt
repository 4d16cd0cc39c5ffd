/*
 * Calls the roaming details view model makes on its screen: leaving, and opening help, rates, a
 * product or the postpaid plan.
 */
package app.roaming2

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product

/**
 * What the roaming details screen does for its view model.
 */
interface RoamingDetailsListener : AcquisitionNavigator {
    fun getContentFragment(): Fragment

    fun navigateBack()

    fun openHelp()

    fun onCheckRatesClicked()

    fun onEnableRoamingDismissed()

    fun openProductDetail(product: Product, countryName: String)

    fun openPostpaidRoamingPlan()

    /**
     * Gets the SavedStateHandle itself, so the screen decides which keys to read.
     */
    fun handleSavedState(savedStateHandle: SavedStateHandle)
}
