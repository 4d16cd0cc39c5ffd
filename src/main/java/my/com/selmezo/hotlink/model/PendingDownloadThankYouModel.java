/*
 * Fills a TickThankYouModel with the texts shown after a deal is downloaded. Its only constructor
 * sets them all: two pairs of literal labels for setGaTracking and setHomeGaTracking, and a
 * subject, message and button text read from string resources.
 */
package my.com.selmezo.hotlink.model;

import android.content.Context;

import java.io.Serializable;

import my.com.selmezo.hotlink.production.R;

public class PendingDownloadThankYouModel extends TickThankYouModel implements Serializable {

    private static final long serialVersionUID = -7626004162722989186L;

    /**
     * The context must not be null, because it is used to look up all three strings.
     */
    public PendingDownloadThankYouModel(Context context) {
        setGaTracking("Deals - Deal Downloaded", "Deals");
        setSubject(context.getString(R.string.deals_details_downloaddeal_thankyou_title));
        setMessage(context.getString(R.string.deals_details_downloaddeal_thankyou_label));
        setHomeGaTracking("Deals - Deal Downloaded", "Check Out More Deals");
        setButtonText(context.getString(R.string.deals_details_downloaddeal_thankyou_checkoutmoredeals_button));
    }
}
