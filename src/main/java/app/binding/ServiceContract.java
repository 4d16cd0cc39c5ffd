/*
 * Extends ElementSource with a single describe method returning a String.
 */
package app.binding;

import descriptors.ElementSource;

public interface ServiceContract extends ElementSource {
    String describe();
}
