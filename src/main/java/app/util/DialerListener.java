/*
 * One callback that hands a single text message to its implementer.
 */
package app.util;

public interface DialerListener {
    void onMessage(String msg);
}
