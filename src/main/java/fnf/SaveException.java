/*
 * Checked exception carrying neither message nor cause, so callers must catch or declare it.
 */
package fnf;

public final class SaveException extends Exception {

    public SaveException() {
    }
}
