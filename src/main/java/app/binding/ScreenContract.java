/*
 * Combines FilterSource and ViewContract into one type, adding no members of its own.
 */
package app.binding;

import descriptors.FilterSource;

public interface ScreenContract extends FilterSource, ViewContract {
}
