package resources;

/**
 * Colour ids the tooltips read, from R.
 */
public abstract class ResourceColorsPrimary {

    public static int balloonBackground = R.color.balloon_background;
}
