/*
 * Exposes one product row's display values as LiveData for data binding. It derives them in its
 * constructor from the product: HTML description, formatted price and optional retail price. The
 * init block then fills up to two icon text slots. Clicks are forwarded to the navigator together
 * with the product.
 */
package calvirel.products

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.PriceFormatter
import app.resources2.ResourceIdsPrimary2
import app.util.HtmlFormatter
import my.com.selmezo.hotlink.model.PostProductGroup

class ProductItemViewModel(
    private val context: Context,
    private val navigator: CalviRelProductNavigator,
    private val product: PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product,
    highlighted: Boolean,
    headerTitle: String,
) : ViewModel() {

    val iconText = MutableLiveData("")
    private val iconSubText = MutableLiveData("")
    val secondIconText = MutableLiveData("")
    private val secondIconSubText = MutableLiveData("")
    val offerIcon = MutableLiveData(product.offerIcon)
    /**
     * offerIcon and offerIcon1 both start from product.offerIcon.
     */
    val offerIcon1 = MutableLiveData(product.offerIcon)
    val offerIcon2 = MutableLiveData(product.offerIcon2)
    /**
     * The product description is treated as HTML and converted to styled text.
     */
    val description = MutableLiveData(HtmlFormatter.toSpanned(product.description))
    val price = MutableLiveData(
        PriceFormatter.format(
            context.getString(ResourceIdsPrimary2.priceFormat),
            product.price,
            true,
            0.7f,
            1f
        )
    )
    val headerTitle = MutableLiveData(headerTitle)
    val highlighted = MutableLiveData(highlighted)
    /**
     * This stays null when the product has no retail price, and it uses the same format arguments
     * as price.
     */
    val retailPrice =
        MutableLiveData(product.retailPrice?.let {
            PriceFormatter.format(
                context.getString(ResourceIdsPrimary2.priceFormat),
                it.toInt(),
                true,
                0.7f,
                1f
            )
        })
    val hasRetailPrice = MutableLiveData(product.retailPrice != null)

    init {
        // Each icon slot is filled only when its entry is non-null and both texts are non-empty,
        // so otherwise it keeps its empty-string default.
        if (product.icons.isNotEmpty()) {
            product.icons[0]?.let {
                if (it.iconText.isNotEmpty() && it.iconSubText.isNotEmpty()) {
                    iconText.value = it.iconText
                    iconSubText.value = it.iconSubText
                }
            }
            // A second slot is read only when the list has at least two entries, and further
            // entries are ignored.
            if (product.icons.size >= 2) {
                product.icons[1]?.let {
                    if (it.iconText.isNotEmpty() && it.iconSubText.isNotEmpty()) {
                        secondIconText.value = it.iconText
                        secondIconSubText.value = it.iconSubText
                    }
                }
            }
        }
    }

    /**
     * Passes the clicked view and this row's product to the navigator.
     */
    fun onProductClick(view: View) {
        navigator.onProductClick(view, product)
    }
}
