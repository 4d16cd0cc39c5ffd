/*
 * Exposes one postpaid roaming product to a card layout through LiveData fields that are filled
 * once from the product at construction. Clicks are routed back to the owning adapter.
 */
package app.roaming2

import android.content.Context
import android.text.Spannable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.PriceFormatter
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.PostpaidRoamingPlanResponse

class PostpaidRoamingPlanViewModel(
    private val context: Context,
    private val postpaidRoamingPlanAdapter: PostpaidRoamingPlanAdapter,
    private val product: PostpaidRoamingPlanResponse.Catalog.Subcategory.Products) : ViewModel() {

    val iconUrl: MutableLiveData<String?> = MutableLiveData(product.icon_image_url)
    val nameText: MutableLiveData<String?> = MutableLiveData(product.name)
    val quotaText: MutableLiveData<String?> = MutableLiveData(product.quota)
    /**
     * The amount goes to PriceFormatter as received, unlike the prepaid model, which divides by
     * 100. It is formatted with the price_format string and the two float arguments.
     */
    val amountText: MutableLiveData<Spannable?> = MutableLiveData(
        PriceFormatter.buildSpannableAmount(
            context.getString(ResourceIdsPrimary2.price_format),
            product.amount,
            0.7f,
            1.0f))

    fun onClick(view: View) {
        postpaidRoamingPlanAdapter.onPlanSelected(product)
    }
}
