package lock

/**
 * A value worked out by each call to invoke().
 */
interface ComputedValue<T> : () -> T
