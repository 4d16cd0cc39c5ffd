/*
 * Holds two color resource ids as mutable public static ints.
 */
package app.resources3;

public abstract class ColorIds {
    public static int primaryColorId =
            2131099703;
    public static int accentColorId =
            2131099704;
}
