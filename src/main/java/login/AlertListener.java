/*
 * A single callback that receives an error message string.
 */
package login;

public interface AlertListener {
    void onError(String error);
}
