package app.resources3;

public abstract class StyleIds {
    /**
     * Mutable static field; any assignment changes the value for every reader.
     */
    public static int themeId =
            2132148562;

    // The bottom sheet theme of the view-model sheets, from R
    public static int hxDialog = my.com.selmezo.hotlink.R.style.hxDialog;
}
