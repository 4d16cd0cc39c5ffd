package app.viewmodel.lifestyle;

import shop.QuickLinkNavigator;

import my.com.selmezo.hotlink.model.ShopModel;
import my.com.selmezo.hotlink.model.UrlModel;

/**
 * Shop listing screen; it can load and open URLs or finish itself.
 */
public interface ShopView extends QuickLinkNavigator {

    void showShopItem(ShopModel hotlinkDeals);

    /**
     * Opens the detail screen of a feature the user may use; a feature that needs single sign-on
     * has its redirect URL set before this is called.
     */
    void openFeatureDetail(ShopModel feature);

    void loadUrl(UrlModel urlModel);

    void finishView();

    void hideProgress();

    /**
     * Both methods take the URL plus a title for the opened page.
     */
    void openWebPage(String url, String title);

    void openUrl(String url, String title);
}
