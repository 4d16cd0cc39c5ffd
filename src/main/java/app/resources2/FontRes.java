package app.resources2;

/**
 * Font families of the spans and link texts, from R: the secondary and medium faces use the label
 * font, the primary and regular faces the message font.
 */
public abstract class FontRes {
    public static int secondary = R.font.label_font;
    public static int fontMedium = R.font.label_font;
    public static int fontRegular = R.font.message_font;
    public static int primary = R.font.message_font;
}
