/*
 * Product thank-you model that sets its message to a fixed string resource after the superclass
 * constructor runs, so that text replaces any earlier one.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import my.com.selmezo.hotlink.production.R;

public class UnlimitedYoutubeProductThankYouModel extends ProductThankYouModel {

	private static final long serialVersionUID = -8028668477098400869L;

	public UnlimitedYoutubeProductThankYouModel(Context context, String title) {
		super(context, title);
		this.setMessage(context.getString(R.string.shop_confirmation_thankyou_unlimitedyoutube_message));
	}
}
