package app.util;

/**
 * Receives the result of a logout as success or failure, with no details. The host activity
 * implements it: screens call logout() on it to end the session.
 */
public interface LogoutListener {
    void onSuccess();
    void onFailure();
    void logout();
}
