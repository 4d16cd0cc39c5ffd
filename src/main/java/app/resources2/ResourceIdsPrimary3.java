package app.resources2;

/**
 * Labels of the account detail bindings, from R.
 */
public abstract class ResourceIdsPrimary3 {
    public static int fiveGOffLabel = R.string.five_g_off_label;
    public static int fiveGOnLabel = R.string.five_g_on_label;
}
