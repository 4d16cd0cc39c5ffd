/*
 * Formats a cent count as units with two decimals in the default locale, e.g. 1250 gives 12.50.
 */
package app.util;

import java.util.Locale;

public abstract class AmountFormatter {

    public static String formatAmount(int centAmount) {
        return String.format(Locale.getDefault(), "%.2f", centAmount / 100f);
    }

}
