package calvirel.products

import app.base.AcquisitionNavigator
import android.view.View
import my.com.selmezo.hotlink.model.PostProductGroup

/**
 * The CalviRel product list as its item view models see it.
 */
interface CalviRelProductNavigator : AcquisitionNavigator {
    fun onProductClick(view: View, product: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product)
}
