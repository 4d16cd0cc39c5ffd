package resources;

/**
 * Status strings the network checker bindings compare the shown status against, from R.
 */
public abstract class StringRes {
    public static int statusMatchPrimary = R.string.no_outage;
    public static int statusMatchSecondary = R.string.network_checker_unplanned_outage_message;
}
