/*
 * Holds the state for one feature row. init formats the prices once and sets their visibility
 * flags, and onClick passes the row's feature and position to LifestyleFeaturesAdapter.
 */
package app.viewmodel.lifestyle

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.shrinkNumberPart
import my.com.selmezo.hotlink.model.ShopModel

/**
 * ProfileViewModel
 * @param adapter LifestyleFeaturesAdapter
 * @param feature ShopModel
 * @param position item list position
 * @param context base context
 */
class ProfileViewModel(private val adapter: LifestyleFeaturesAdapter, val feature: ShopModel, private val position: Int, context: Context) {

    val priceSlashedText = MutableLiveData<CharSequence>()
    val priceDescriptionText = MutableLiveData<CharSequence>()
    val hasPriceDescription = MutableLiveData(false)
    val hasPriceSlashed = MutableLiveData(false)

    init {
        // Null prices are formatted as empty text. The flags test the raw fields, so an empty or
        // null price is both blank and hidden.
        priceSlashedText.value = shrinkNumberPart(feature.priceSlashed ?: "")
        priceDescriptionText.value = shrinkNumberPart(feature.priceDescription?: "")
        hasPriceDescription.value = !feature.priceDescription.isNullOrEmpty()
        hasPriceSlashed.value = !feature.priceSlashed.isNullOrEmpty()
    }

    fun onClick(@Suppress("UNUSED_PARAMETER") view: View) {
        adapter.notifyFeatureClicked(feature, position)
    }
}
