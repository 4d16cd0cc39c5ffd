package app.theme;

import my.com.selmezo.hotlink.R;

/**
 * Theme colours the bindings read, from R.
 */
public abstract class ThemeColors {
    public static int text_primary = R.color.text_primary;
}
