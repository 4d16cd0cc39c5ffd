package app.resources3;

public abstract class StyleIds {
    /**
     * Mutable static field; any assignment changes the value for every reader.
     */
    public static int themeId =
            2132148562;
}
