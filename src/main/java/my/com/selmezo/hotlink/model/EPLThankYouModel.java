/*
 * Preconfigures a thank-you screen for a bought pass: the constructor fills fields inherited from
 * PlainThankYouModel with strings read from the given Context, a green tick icon, a back-to-shop
 * button pointing at the shop deeplink, and the purchased pass so its details and redeem option
 * can be shown.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import my.com.selmezo.hotlink.deeplink.Deeplinks;
import my.com.selmezo.hotlink.production.R;

public class EPLThankYouModel extends PlainThankYouModel {

    private static final long serialVersionUID = 3766246811688083852L;

    /**
     * The context must be non-null, because getString is called on it before anything else is set.
     */
    public EPLThankYouModel(Context context, EPLMatchPassModel eplMatchPassModel) {
        super();
        this.setSubject(context.getString(R.string.generic_thankyou));
        this.setMessage(context.getString(R.string.shop_epl_product_thankyou_youmayredeem_label));
        this.setShowSubject(true);
        this.setResId(R.drawable.ic_tick_green);
        this.setGoBackHome(false);
        this.setButtonText(context.getString(R.string.shop_epl_product_thankyou_backtoshop_label));
        this.setGoBackHomeDeeplink(new Deeplinks().getShopDeeplink());
        this.setShowPassDetail(true);
        this.setShowRedeemPass(true);
        this.setEPLPassModel(eplMatchPassModel);
        this.setGaTracking("Entertainment - Thank you", "Entertainment - Purchase",
                "Back to Entertainment Home");
    }
}
