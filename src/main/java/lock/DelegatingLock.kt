/*
 * Forwards lock and unlock to a wrapped Lock, a new ReentrantLock by default; subclasses reach it
 * through getLock.
 */
package lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class DelegatingLock(private val lock: Lock = ReentrantLock()): ManualLock {
    protected fun getLock() = lock

    override fun lock() = lock.lock()

    override fun unlock() = lock.unlock()
}
