package app.util

/**
 * The wall clock the caches stamp their entries with.
 */
object Clock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
