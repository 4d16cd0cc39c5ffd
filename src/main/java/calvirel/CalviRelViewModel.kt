/*
 * Flattens a group's categories into two parallel lists for the list screen and exposes the
 * navigator the fragment attaches. populateProducts walks each category, then each subcategory,
 * then each product, and publishes the results through LiveData. attachNavigator must run before
 * navigator is read.
 */
package calvirel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.DefaultTokenViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product
import calvirel.products.CalviRelProductNavigator
import java.util.ArrayList

class CalviRelViewModel(
    context: Application,
    dataManager: ApiFacade
) :
    DefaultTokenViewModel(context, dataManager) {

    lateinit var calviRelTabNavigator: CalviRelProductNavigator
    val products = MutableLiveData<List<Product>>()
    val subCategories = MutableLiveData<List<ProductSubCategory>>()

    fun attachNavigator(calviRelProductNavigator: CalviRelProductNavigator) {
        this.calviRelTabNavigator = calviRelProductNavigator
    }

    fun populateProducts(postProductsCategories: List<ProductCategory>) {
        val allProductSubCategories = ArrayList<ProductSubCategory>()
        val allProducts = ArrayList<Product>()
        // Example: subcategory A with products a1 and a2 and subcategory B with b1 yield products
        // [a1, a2, b1] and subCategories [A, A, B], so index i in both lists refers to the same
        // product and its subcategory. A subcategory with no products adds nothing.
        postProductsCategories.forEach { category: ProductCategory ->
            category.productSubCategories.forEach { productSubCategory ->
                productSubCategory.products.forEach { product ->
                    allProducts.add(product)
                    allProductSubCategories.add(productSubCategory)
                }
            }
        }
        // Both lists are assigned through value, so this must be called on the main thread.
        subCategories.value = allProductSubCategories
        products.value = allProducts
    }

    /**
     * Reads the lateinit field, so reading this before attachNavigator throws
     * UninitializedPropertyAccessException.
     */
    override val navigator: CalviRelProductNavigator
        get() = calviRelTabNavigator
}
