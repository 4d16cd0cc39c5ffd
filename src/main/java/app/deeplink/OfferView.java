/*
 * Declares an offer screen's operations on top of QuickLinkNavigator: showing or hiding offers and
 * errors, opening an offer's details, add-ons or pass purchase, and click handlers taking the
 * clicked View.
 */
package app.deeplink;

import android.view.View;

import my.com.selmezo.hotlink.model.SegmentOfOne;
import shop.QuickLinkNavigator;

public interface OfferView extends QuickLinkNavigator {
    void showOffers();

    void onAcceptClicked(View view);

    void hideOffers();

    void showError();

    void dismiss();

    void onDeclineClicked(View view);

    void showOffer(SegmentOfOne.Offer offer);

    void openAddOns();

    void openBuyPass(View view);

    void openOfferDetail(SegmentOfOne.Offer offer);

    void navigateBack(View view);
}
