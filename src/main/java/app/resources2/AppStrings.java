package app.resources2;

/**
 * Strings the bindings read, from R.
 */
public abstract class AppStrings {
    public static int email_not_provided = R.string.email_not_provided;
}
