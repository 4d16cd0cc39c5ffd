/*
 * Click callback that receives the tapped ShopModel and a shop id.
 */
package app.viewmodel.lifestyle;

import my.com.selmezo.hotlink.model.ShopModel;

public interface ShopItemListener {
    void onShopItemClick(ShopModel shopModel, int shopId);
}
