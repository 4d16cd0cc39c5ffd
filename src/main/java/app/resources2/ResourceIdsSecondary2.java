package app.resources2;

/**
 * Holds four more resource identifiers with the "_n" suffix. These are also mutable static ints.
 */
public abstract class ResourceIdsSecondary2 {
   public static int resIdA_n = 2132148250;
   public static int resIdB_n = 2132148565;
   public static int resIdC_n = 2132148819;
   public static int resIdD_n = 2132148886;

    // Text appearances of the bill due date, from R
    public static int dueDateNormal = R.style.dueDateNormal;
    public static int dueDateWarning = R.style.dueDateWarning;
}
