package shop.item

import my.com.selmezo.hotlink.model.ShopModel

/**
 * Receives the taps on the shop's items.
 */
interface ShopItemNavigator {
    fun onShopItemClick(shopModel: ShopModel, index: Int)
}
