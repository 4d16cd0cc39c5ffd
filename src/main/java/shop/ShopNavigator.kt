package shop

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.ShopModel

/**
 * The shop screen as its view model sees it.
 */
interface ShopNavigator : AcquisitionNavigator {
    fun navigateBack()
    fun openShop(shopModel: ShopModel)
    fun showAppUpdate(title: String, message: String)
    fun showGracePeriod(title: String, message: String)
    fun showPostpaidBarred()
}
