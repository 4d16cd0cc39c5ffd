package app.resources;

/**
 * The URL schemes the in-app web client routes itself and the currency prefix of prices, from R.
 */
public abstract class StringRes {

    public static int appScheme = R.string.app_scheme;
    public static int telScheme = R.string.tel_scheme;
    public static int externalScheme = R.string.external_scheme;
    public static int currencyPrefix = R.string.generic_rm;
}
