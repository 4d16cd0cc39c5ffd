/*
 * Holds integer resource identifiers in public static fields: some are numeric literals, the rest
 * copy R.plurals values when the class initializes.
 */
package app.resources2;

public abstract class ResourceIdsSecondary {

    // Compiled resource identifiers
    public static int resourceIda = 2131951616;
    public static int resourceIdb = 2131951618;
    public static int resourceIdc = 2131951619;
    public static int resourceIdd = 2131951621;
    public static int resourceIde = 2131951622;
    public static int resourceIdf = 2131951623;
    public static int resourceIdg = 2131951624;
    public static int resourceIdh = 2131951629;
    public static int resourceIdi = 2131951630;

    // Plurals the code reads by name, from R
    public static int chanceCount = R.plurals.chanceCount;
    /**
     * Each field here copies its R.plurals value once, at class initialization, and keeps it
     * unless reassigned.
     */
    public static int locationCount = R.plurals.locationCount;
    public static int obtainableTokens = R.plurals.obtainableTokens;
    public static int secondsPlural = R.plurals.secondsPlural;
    public static int validity_days = R.plurals.validity_days;
}
