/*
 * Holds one shop card's display state: bindShopModel stores the ShopModel and copies its fields
 * into LiveData for the card binding. A click records the item with InsiderTracker and passes the
 * model and its list position to the navigator. The navigator must be set through
 * setShopItemNavigator before a click arrives, and a click does nothing until bindShopModel has
 * run.
 */
package shop.item

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.InsiderTracker
import my.com.selmezo.hotlink.model.ShopModel

/**
 * The position is fixed at construction and reported with each click.
 */
class ShopItemViewModel(private val context: Context, private val position: Int) : ViewModel() {
    private var shopModel: ShopModel? = null

    private lateinit var shopItemNavigator: ShopItemNavigator

    private val title: MutableLiveData<String?> = MutableLiveData<String?>("")
    private val category: MutableLiveData<String?> = MutableLiveData<String?>("")
    private val description: MutableLiveData<String?> = MutableLiveData<String?>("")
    private val imageUrl: MutableLiveData<String?> = MutableLiveData<String?>("")

    private val featureUrl: MutableLiveData<String?> = MutableLiveData<String?>("")
    private val featureUrlType: MutableLiveData<String?> = MutableLiveData<String?>("")

    /**
     * Eligible and SSO-required start as true until a model is bound.
     */
    private val eligible: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)

    private val ssoRequired: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)

    private val appUpdateTitle: MutableLiveData<String?> = MutableLiveData<String?>("")
    private val appUpdateMsg: MutableLiveData<String?> = MutableLiveData<String?>("")

    fun getDescription(): MutableLiveData<String?> {
        return description
    }

    fun getImageUrl(): MutableLiveData<String?> {
        return imageUrl
    }

    fun getCategory(): MutableLiveData<String?> {
        return category
    }

    fun getTitle(): MutableLiveData<String?> {
        return title
    }

    /**
     * A click before bindShopModel is ignored; otherwise tracking runs before navigation.
     */
    fun onItemClick(view: View) {
        val model = shopModel
        if (model != null) {
            InsiderTracker.trackShopClick(model)
            shopItemNavigator.onShopItemClick(model, position)
        }
    }

    fun setShopItemNavigator(shopItemNavigator: ShopItemNavigator) {
        this.shopItemNavigator = shopItemNavigator
    }

    /**
     * Each call overwrites every value with the new model's data, so rebinding keeps nothing from
     * the previous item.
     */
    fun bindShopModel(shopModel: ShopModel) {
        this.shopModel = shopModel
        category.value = shopModel.category
        title.value = shopModel.title
        description.value = shopModel.description
        imageUrl.value = shopModel.imageUrl

        featureUrl.value = shopModel.featureUrl
        featureUrlType.value = shopModel.featureUrlType
        eligible.value = shopModel.isEligible
        appUpdateTitle.value = shopModel.appUpdateTitle
        appUpdateMsg.value = shopModel.appUpdateMsg
        ssoRequired.value = shopModel.isSsoRequired
    }
}
