/*
 * Presents one prepaid roaming product to a summary item through LiveData fields set once at
 * construction. Clicks are sent to the owning adapter's onPlanSelected.
 */
package app.roaming2

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.PriceFormatter
import app.resources2.ResourceIdsPrimary2
import app.util.HtmlFormatter
import my.com.selmezo.hotlink.model.PostProductGroup.ProductGroup.ProductCategory.ProductSubCategory.Product

class PrepaidRoamingPlanViewModel(
    private val context: Context,
    private val prepaidRoamingPlanAdapter: PrepaidRoamingPlanAdapter,
    private val product: Product,
    private val countryName: String
) : ViewModel() {

    /**
     * Reads the first icon and casts it to Product.Icon, so a product with no icons throws during
     * construction.
     */
    val iconText: MutableLiveData<String?> = MutableLiveData((product.icons[0] as Product.Icon).iconText)
    /**
     * The description is converted from HTML markup into a Spanned before being exposed.
     */
    val descriptionText: MutableLiveData<Spanned?> = MutableLiveData(HtmlFormatter.toSpanned(product.description))
    val priceText: MutableLiveData<Spannable?> = MutableLiveData(
        PriceFormatter.buildSpannableAmount(
            context.getString(ResourceIdsPrimary2.price_format),
            product.price / 100.toFloat(), 0.7f, 1.0f))
    val backgroundImage: MutableLiveData<String> = MutableLiveData(product.backgroundImage)

    fun onClick(view: View) {
        prepaidRoamingPlanAdapter.onPlanSelected(product)
    }
}
