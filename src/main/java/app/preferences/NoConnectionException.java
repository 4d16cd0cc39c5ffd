package app.preferences;

/**
 * Thrown when the device is connected by neither mobile data nor Wi-Fi.
 */
public class NoConnectionException extends Exception {
    public NoConnectionException(String message) {
        super(message);
    }
}
