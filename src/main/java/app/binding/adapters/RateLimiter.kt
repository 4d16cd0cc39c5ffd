package app.binding.adapters

/**
 * Lets a repeated action through at most once per interval: the first call is allowed, and every
 * call until intervalMillis have passed since the last allowed one is refused.
 */
class RateLimiter(private val intervalMillis: Long) {
    private var lastAllowedAt: Long? = null

    fun isAllowed(): Boolean {
        val now = System.currentTimeMillis()
        val last = lastAllowedAt
        if (last != null && now - last < intervalMillis) return false
        lastAllowedAt = now
        return true
    }
}
