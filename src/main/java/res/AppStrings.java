package res;

import my.com.selmezo.hotlink.R;

/**
 * Button labels the form bindings read, from R.
 */
public abstract class AppStrings {
    public static int actionNext = R.string.action_next;
    public static int actionSubmit = R.string.action_submit;
}
