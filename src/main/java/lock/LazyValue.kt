package lock

/**
 * A value produced on demand: invoke() returns it.
 */
interface LazyValue<T> : () -> T
