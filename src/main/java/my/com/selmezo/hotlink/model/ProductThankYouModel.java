/*
 * Configures an inherited thank-you model in its constructor from string and drawable resources,
 * tagging tracking with a fixed "Shop - Thank You" label and the caller's gaTitle.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import my.com.selmezo.hotlink.production.R;

public class ProductThankYouModel extends PlainThankYouModel {

  private static final long serialVersionUID = -3055253921955600991L;

  public ProductThankYouModel(Context context, String gaTitle) {
    setSubject(context.getString(R.string.generic_thankyou));
    setMessage(context.getString(R.string.home_topup_sostopupinternet_success_label));
    setShowSubject(true);
    setResId(R.drawable.ic_tick_green);
    setGoBackHome(true);
    setGaTracking("Shop - Thank You", getCategory(), gaTitle);
  }
}
