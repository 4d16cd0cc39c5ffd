/*
 * Holds thank-you screen data for a base pass purchase. After the parent constructor runs, it
 * turns on a redeem option flag and replaces the message with a localized success string from
 * resources.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import my.com.selmezo.hotlink.production.R;

public class BasePassProductThankYouModel extends ProductThankYouModel {

    private static final long serialVersionUID = -6409264119732562914L;

    public BasePassProductThankYouModel(Context context, String productName) {
        super(context, productName);

        setShowRedeemViuTV(true);
        setMessage(context.getString(R.string.home_topup_sostopupinternet_success_label));
    }
}
