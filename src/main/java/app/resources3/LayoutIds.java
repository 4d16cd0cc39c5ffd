/*
 * Holds layout resource ids, one as a literal and one read from the generated resource class.
 */
package app.resources3;

public abstract class LayoutIds {
    public static int layoutId =
            2130968772;

    public static int dialogThankYou = my.com.selmezo.hotlink.R.layout.fragment_thankyoudialog;
}
