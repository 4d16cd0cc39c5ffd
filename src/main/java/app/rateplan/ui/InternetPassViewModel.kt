/*
 * Turns one product into bindable title, description and price values; populate must run before
 * the fields hold anything.
 */
package app.rateplan.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.PriceFormatter
import app.resources2.ResourceIdsPrimary2
import app.util.HtmlFormatter
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product

class InternetPassViewModel(private val context: Context) : ViewModel() {
    val title = MutableLiveData<String>()
    val description = MutableLiveData<CharSequence?>()
    val price = MutableLiveData<CharSequence?>()

    fun populate(product: Product) {
        // A null title becomes an empty string, while the price is built from the priceTemplate
        // resource and product.price with the fixed arguments true, 0.7f and 1.0f.
        title.value = product.title ?: ""
        description.value = HtmlFormatter.toSpanned(product.description)
        price.value =
            PriceFormatter.buildPriceSpannable(
                context.getString(ResourceIdsPrimary2.priceTemplate),
                product.price,
                true,
                0.7f,
                1.0f
            )
    }
}
