/*
 * A single map call that takes a Kotlin Continuation and returns an untyped Object.
 */
package imaging;

import kotlin.coroutines.Continuation;

public interface Mapper {
    Object map(Continuation continuation);
}
