/*
 * Offer thank-you model that takes its subject and message from string resources and whose
 * isShowTopUp is always true.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import my.com.selmezo.hotlink.production.R;

public class TopUpOfferThankYouModel extends OfferThankYouModel {

	private static final long serialVersionUID = -8658909387764975594L;

	public TopUpOfferThankYouModel(Context context, SegmentOfOne.Offer offer) {
		super(context, offer);
		this.setSubject(context.getString(R.string.shop_category_offers_offerdetails_acceptoffer_offeraccepted_label));
		this.setMessage(context.getString(R.string.shop_category_offers_offerdetails_acceptoffer_offeraccepted_proceedbefore12am_label));
		// The event label is fixed and the offer supplies the other two values, so offer must be
		// non-null.
		this.setGaTracking("Shop - HotlinkMU Accepted", offer.getPrefixedCategoryCode(), offer.getOfferGaTitle());
	}

	@Override
	public boolean isShowTopUp() {
		return true;
	}
}
