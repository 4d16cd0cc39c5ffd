/*
 * Configures an inherited thank-you model for an offer entirely in its constructor, from string
 * and drawable resources plus the offer's tracking title, and keeps the offer for getOffer.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import my.com.selmezo.hotlink.production.R;

public class OfferThankYouModel extends PlainThankYouModel {
  private static final long serialVersionUID = 1348340005443848842L;
  private final SegmentOfOne.Offer offer;

  public OfferThankYouModel(Context context, SegmentOfOne.Offer offer) {
    this.offer = offer;

    setSubject(context.getString(R.string.generic_thankyou));
    setMessage(context.getString(R.string.home_topup_sostopupinternet_success_label));
    // Dereferences offer, so a null offer makes construction fail with a NullPointerException
    // here.
    setGaTracking("Shop - Thank You", getCategory(), offer.getOfferGaTitle());
    setTopUpButtonText(context.getString(R.string.generic_topupnow));
    setShowSubject(true);
    setResId(R.drawable.ic_tick_green);
    setGoBackHome(true);
  }

  public SegmentOfOne.Offer getOffer() {
    return offer;
  }
}
