/*
 * Holds thank-you screen data for a booster purchase. The parent constructor runs first, then the
 * message is replaced with a localized booster confirmation string from resources.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import my.com.selmezo.hotlink.production.R;

public class BoosterProductThankYouModel extends ProductThankYouModel {

    private static final long serialVersionUID = -4701470452042099821L;

    public BoosterProductThankYouModel(Context context, String productName) {
        super(context, productName);

        setMessage(context.getString(R.string.shop_confirmation_thankyou_booster_message));
    }
}
