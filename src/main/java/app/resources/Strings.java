/*
 * Holds string resource ids, not the text itself; callers turn them into text through a Context,
 * for example with getString.
 */
package app.resources;

/**
 * Strings of the friends-and-family screens, from R.
 */
public abstract class Strings {

    public static int activeTenTitle = R.string.activeTenTitle;
    public static int activeTenSubtitle = R.string.activeTenSubtitle;
    /**
     * This is a string resource id, not a drawable id, although the field names an icon.
     */
    public static int activeTenIcon = R.string.activeTenIcon;
    public static int invalidNumber = R.string.invalidNumber;
    public static int addFnfError = R.string.addFnfError;

    // Labels of the base screens' dialogs, from R
    public static int info_dialog_positive = R.string.info_dialog_positive;
    public static int confirm_dialog_positive = R.string.confirm_dialog_positive;
    public static int dialog_negative = R.string.dialog_negative;
    public static int error_title = R.string.error_title;
    public static int error_positive = R.string.error_positive;
}
