package functions;

import kotlin.jvm.functions.Function0;

/**
 * A value computed on invoke(): Kotlin's Function0 under the name its callers use.
 */
public interface Provider extends Function0<Object> {
}
