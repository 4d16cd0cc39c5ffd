/*
 * Exposes drawable ids as public static fields, each copied from R when the class is first
 * initialised, so callers read them here instead of from R.
 */
package resources;

/**
 * Icons of the face-id error screens, from R.
 */
public abstract class IconIds {

    /**
     * Most ids come in pairs, a plain icon and one with the Hra suffix; uploadError has only the
     * plain one.
     */
    public static int deviceDetected = R.drawable.deviceDetected;
    public static int deviceDetectedHra = R.drawable.deviceDetectedHra;
    public static int documentError = R.drawable.documentError;
    public static int documentErrorHra = R.drawable.documentErrorHra;
    public static int faceDetection = R.drawable.faceDetection;
    public static int faceDetectionHra = R.drawable.faceDetectionHra;
    public static int faceMask = R.drawable.faceMask;
    public static int faceMaskHra = R.drawable.faceMaskHra;
    public static int genericError = R.drawable.genericError;
    public static int genericErrorHra = R.drawable.genericErrorHra;
    public static int multiFaces = R.drawable.multiFaces;
    public static int multiFacesHra = R.drawable.multiFacesHra;
    public static int uploadError = R.drawable.uploadError;
}
