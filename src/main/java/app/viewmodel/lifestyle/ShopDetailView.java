/*
 * Screen contract that shows one ShopModel's details, on top of AcquisitionNavigator.
 */
package app.viewmodel.lifestyle;

import app.base.AcquisitionNavigator;

import my.com.selmezo.hotlink.model.ShopModel;

public interface ShopDetailView extends AcquisitionNavigator {

    void showShopDetail(ShopModel shopCatagory);
}
