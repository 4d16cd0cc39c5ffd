/*
 * Declares no members; being abstract, it cannot be instantiated directly.
 */
package app.util;

public abstract class BaseUtils {
}
