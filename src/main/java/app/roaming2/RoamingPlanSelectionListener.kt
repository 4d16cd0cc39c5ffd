package app.roaming2

import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product
import my.com.selmezo.hotlink.model.PostpaidRoamingPlanResponse.Catalog.Subcategory.Products

/**
 * Told which roaming plan was picked, from the prepaid or the postpaid list.
 */
interface RoamingPlanSelectionListener {
    fun onPrepaidProductSelected(product: Product)

    fun onPostpaidProductSelected(product: Products)
}
