package my.com.selmezo.hotlink.utils;

import android.content.Context;

import app.binding.adapters.PriceFormatter;
import my.com.selmezo.hotlink.production.R;

/**
 * Formats amounts held in sen as ringgit text, e.g. 1250 sen gives "12.50".
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    /**
     * Ringgit with two decimals, no currency prefix: 300 sen gives "3.00".
     */
    public static String formatSen(int amountInSen) {
        return PriceFormatter.formatAmount(amountInSen);
    }

    /**
     * Ringgit without decimals when the amount is whole: 500 sen gives "5", 550 sen gives "5.50".
     */
    public static String formatAmount(int amountInSen) {
        return PriceFormatter.formatAmountSmart(amountInSen, true);
    }

    /**
     * Ringgit with the currency prefix: 500 sen gives "RM5.00".
     */
    public static String format(Context context, int amountInSen) {
        return context.getString(R.string.generic_rm) + formatSen(amountInSen);
    }
}
