/*
 * Mutable static int resource ids for a corner radius and an extra-small spacing.
 */
package resources;

public abstract class ResourceIds {

    public static int roundCornerRadius = 2131165270;
    public static int spacingXXSmall = 2131165271;
}
