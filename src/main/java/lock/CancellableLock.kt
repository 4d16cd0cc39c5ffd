/*
 * A lock whose lock() waits in 50 ms slices and runs a cancellation check between attempts, so a
 * waiting thread can react to cancellation. Interruption is passed to the given handler instead of
 * being thrown.
 */
package lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock(lock: Lock,
                      private val checkCancelled: Runnable,
                      private val interruptedExceptionHandler: (InterruptedException) -> Unit)
    : DelegatingLock(lock) {

    /**
     * Wraps a new ReentrantLock.
     */
    constructor(checkCancelled: Runnable,
                interruptedExceptionHandler: (InterruptedException) -> Unit) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            // Poll the lock so that cancellation can be checked while waiting
            while (!getLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                // Runs after each timed-out attempt; an exception it throws leaves lock() without
                // the lock held.
                checkCancelled.run()
            }
        }
        catch (e: InterruptedException) {
            // Once the handler returns, lock() returns normally even though the lock was not
            // acquired.
            interruptedExceptionHandler(e)
        }
    }
}
