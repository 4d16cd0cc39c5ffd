package app.passes

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ProductGroups.ProductGroup.ProductType.ProductCategory.Product

/**
 * What the passes list screen does for the pass rows and its view model.
 */
interface PassesNavigator : AcquisitionNavigator {
    fun openPassDetails(gaPassScreen: String, product: Product)

    fun showErrorDialog()

    fun getRatePlanId(): Int

    fun getToken(): MicroserviceToken?
}
