package app.viewmodel.lifestyle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.ShopModel

/**
 * Lifestyle features view model
 * @param context - application context
 * @param dataManager - shop data manager
 */
class ListViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager), ShopItemListener {

    /**
     * Assigned in LifestyleFeaturesFragment.onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigator: ShopDetailView
    val featuresLiveData = MutableLiveData<List<ShopModel>>()

    /**
     * Token callbacks are no-ops because this view model only relays clicks.
     */
    override fun onPostpaidToken(token: MicroserviceToken) = Unit

    override fun onPrepaidToken(token: MicroserviceToken) = Unit

    /**
     * Handles shop item clicked
     * Display the corresponding shop detail
     * @param selectedFeature - selected feature
     */
    override fun onShopItemClick(selectedFeature: ShopModel, position: Int) {
        // position is ignored. Only the feature decides which detail is shown.
        navigator.showShopDetail(selectedFeature)
    }
}
