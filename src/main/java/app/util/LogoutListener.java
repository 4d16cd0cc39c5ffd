package app.util;

/**
 * Receives the result of a logout as success or failure, with no details.
 */
public interface LogoutListener {
    void onSuccess();
    void onFailure();
}
