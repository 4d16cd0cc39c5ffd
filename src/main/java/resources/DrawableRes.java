package resources;

/**
 * Drawable ids the custom views read.
 */
public abstract class DrawableRes {
    public static int thumb = R.drawable.seekbar_thumb;
}
