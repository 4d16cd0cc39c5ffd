/*
 * Adds the home screen's token display, banner and offer taps, and deep-link navigation to the
 * quick-link callbacks inherited from QuickLinkNavigator.
 */
package app.whatshot;

import android.view.View;

import androidx.navigation.NavDirections;

import my.com.selmezo.hotlink.model.CarouselBannerItem;
import my.com.selmezo.hotlink.model.PostpaidSO1;
import my.com.selmezo.hotlink.model.WhatsHotTokenModel;

import shop.QuickLinkNavigator;

public interface HomeContract extends QuickLinkNavigator {
    void showToken(WhatsHotTokenModel tokenModel);
    void onBannerClick(View view, CarouselBannerItem bannerItem);
    /**
     * An offer tap passes the banner item together with a PostpaidSO1.CynoRa value.
     */
    void onOfferClick(CarouselBannerItem carouselBannerItem, PostpaidSO1.CynoRa cynoRa);
    /**
     * Opens the screen a link to home names (HomeViewModel's deep-link handlers).
     */
    void openLinkedScreen(NavDirections directions);
}
