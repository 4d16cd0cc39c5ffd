/*
 * A Loan of internet quota. It adds a quota text and a validity in days, and it supplies its own
 * icon, name and message resources.
 */
package my.com.selmezo.hotlink.model.others;

import android.content.Context;
import android.content.res.Resources;

import my.com.selmezo.hotlink.production.R;

public class InternetLoan extends Loan{
    private static final long serialVersionUID = 5160699293051559329L;
    private final String internetQuota;
    private final int validityDays;

    public InternetLoan(int type, int feeInSen, String reserveId, String internetQuota, int validityDays) {
        super(type, feeInSen, reserveId);
        this.internetQuota = internetQuota;
        this.validityDays = validityDays;
    }

    @Override
    public String getMessage(Context context) {
        Resources resources = context.getResources();
        // validityDays is passed twice, once to choose the plural form and once as the format
        // argument. With 7, the locale's plural rule for 7 picks the string and 7 is filled into
        // it.
        String days = resources.getQuantityString(R.plurals.generic_quantity_days_suffix, validityDays, validityDays);
        return context.getString(R.string.generic_ratiodivider, internetQuota, days);
    }

    @Override
    public int getLogoResId() {
        return R.drawable.ic_globe_red;
    }

    @Override
    public int getNameResId() {
        return R.string.home_topup_sostopupinternet_sosinternet_button;
    }
}
