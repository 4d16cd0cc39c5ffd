/*
 * A one-method sink that takes a message string to display.
 */
package login;

public interface MessageSink {
    void displayMessage(String message);
}
