package app.resources2;

/**
 * Strings of the binding adapters, from R.
 */
public abstract class AppString {
    public static int labelPrefix = R.string.labelPrefix;
    public static int notFoundMessage = R.string.notFoundMessage;
}
