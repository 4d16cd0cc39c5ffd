package app.resources;

/**
 * Strings of the friends-and-family screens, from R.
 */
public abstract class Strings {

    public static int activeTenTitle = R.string.activeTenTitle;
    public static int activeTenSubtitle = R.string.activeTenSubtitle;
    public static int activeTenIcon = R.string.activeTenIcon;
    public static int invalidNumber = R.string.invalidNumber;
    public static int addFnfError = R.string.addFnfError;
}
