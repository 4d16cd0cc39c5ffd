/*
 * Product thank-you model that, after the superclass constructor runs, sets its message to a fixed
 * string resource, replacing any message set earlier.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import my.com.selmezo.hotlink.production.R;

public class SosTopupProductThankYouModel extends ProductThankYouModel {

	private static final long serialVersionUID = -7728269648664237104L;

	public SosTopupProductThankYouModel(Context context, String title) {
		super(context, title);
		this.setMessage(context.getString(R.string.shop_category_productgroups_productdetails_soscredit_thankyou_message));
	}
}
