/*
 * Exercises TimedKeyGate as a per-key timed mark. tryMark returns false when it opens a window and
 * true while one is still open. isActive reports an open window without opening one.
 */
package app.preferences

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A key stays marked for its window; after that the next try opens a new window. */
class TimedKeyGateTest {

    @Test
    fun theFirstTryOpensAWindowAndLaterTriesSeeItOpen() {
        // The key is unique to this run, so no mark left by another test can already be open.
        val key = "gate-open-" + System.nanoTime()
        assertFalse(TimedKeyGate.isActive(key))
        assertFalse(TimedKeyGate.tryMark(key, 60_000))
        assertTrue(TimedKeyGate.isActive(key))
        assertTrue(TimedKeyGate.tryMark(key, 60_000))
        assertFalse(TimedKeyGate.isActive("other-" + key))
    }

    @Test
    fun anExpiredWindowIsClosedAndTheNextTryOpensANewOne() {
        val key = "gate-expired-" + System.nanoTime()
        // A negative window has ended before it starts, so the mark it opens is already expired.
        assertFalse(TimedKeyGate.tryMark(key, -1_000))
        assertFalse(TimedKeyGate.isActive(key))
        assertFalse(TimedKeyGate.tryMark(key, 60_000))
        assertTrue(TimedKeyGate.tryMark(key, 60_000))
    }
}
