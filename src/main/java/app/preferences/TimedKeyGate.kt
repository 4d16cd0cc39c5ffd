/*
 * Remembers an expiry time per key, in memory only. tryMark starts a window and returns false,
 * then returns true until the window passes, without extending it.
 */
package app.preferences

object TimedKeyGate {
    private val gates = hashMapOf<String, Long>()

    fun isActive(key: String): Boolean {
        val expiryTime = gates[key] ?: return false
        return (expiryTime >= System.currentTimeMillis()).also {
            // Expired entries are removed when they are checked.
            if (!it) gates.remove(key)
        }
    }

    fun tryMark(key: String, durationMillis: Long): Boolean {
        return isActive(key) || run {
            gates[key] = System.currentTimeMillis() + durationMillis
            false
        }
    }
}
