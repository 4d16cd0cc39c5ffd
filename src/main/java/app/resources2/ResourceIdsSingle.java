package app.resources2;

/**
 * Abstract holder for a single non-final static identifier, read at run time wherever it is used.
 */
public abstract class ResourceIdsSingle {

    // Compiled resource identifier
    public static int resourceIda = 2131755011;
}
