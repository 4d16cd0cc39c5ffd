package resources;

/**
 * Font resource ids, read from R.
 */
public abstract class FontFiles {

    public static int labelFont = R.font.label_font;
    public static int messageFont = R.font.message_font;
    public static int regular = R.font.message_font;
}
