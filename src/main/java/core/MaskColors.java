package core;

/**
 * Colours of the HRA face-id screens, from R.
 */
public abstract class MaskColors {

    public static int statusBar = R.color.faceid_hra_status_bar;
}
