/*
 * Colour resource ids from R.color, kept in public static fields that are not final. The values
 * are ids, not colours: a caller turns one into a colour through a Context, for example with
 * ContextCompat.getColor, which resolves it against the current configuration's resources, night
 * mode included.
 */
package app.resources2;

/**
 * Colour resource ids, read from R.
 */
public abstract class ColorRes {

    /**
     * Each field maps to its resource name in snake case; BUTTON_COLOR keeps its upper-case name
     * as it stands.
     */
    public static int BUTTON_COLOR = R.color.button_color;
    /**
     * active and activeColor read two different resources, as do highlight and highlightColor,
     * linkColor and linkText, and resend and resendLinkColor; changing one leaves its partner
     * untouched.
     */
    public static int active = R.color.active;
    public static int activeColor = R.color.active_color;
    public static int brand = R.color.brand;
    public static int brandTrack = R.color.brand_track;
    public static int colorPrimary = R.color.color_primary;
    public static int colorSecondary = R.color.color_secondary;
    public static int darkTrack = R.color.dark_track;
    public static int email_placeholder_text = R.color.email_placeholder_text;
    public static int emptyText = R.color.empty_text;
    public static int error = R.color.error;
    public static int grace = R.color.grace;
    public static int highlight = R.color.highlight;
    public static int highlightColor = R.color.highlight_color;
    public static int inactiveColor = R.color.inactive_color;
    public static int landingStatusBar = R.color.landing_status_bar;
    public static int linkColor = R.color.link_color;
    public static int linkText = R.color.link_text;
    public static int loadingBackground = R.color.loading_background;
    public static int locationAccuracyCircle = R.color.location_accuracy_circle;
    public static int pink_ff = R.color.pink_ff;
    public static int placeholderText = R.color.placeholder_text;
    public static int resend = R.color.resend;
    public static int resendLinkColor = R.color.resend_link_color;
    public static int shimmerBackground = R.color.shimmer_background;
    public static int statusBarColor = R.color.status_bar_color;
    public static int statusBarColored = R.color.status_bar_colored;
    public static int statusBarLight = R.color.status_bar_light;
    public static int unselectedBackgroundColor = R.color.unselected_background_color;
    public static int warning = R.color.warning;
}
