package lock

/**
 * A lock taken and released by explicit calls; every lock() must be matched by one unlock().
 */
interface ManualLock {

    fun lock()

    fun unlock()
}
