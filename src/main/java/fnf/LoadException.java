/*
 * Checked exception with no message or cause; callers must catch or declare it.
 */
package fnf;

public final class LoadException extends Exception {

    public LoadException() {
    }
}
