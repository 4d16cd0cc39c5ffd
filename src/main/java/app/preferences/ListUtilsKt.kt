/*
 * Removes and returns up to n leading elements in order; none when n ≤ 0.
 */
package app.preferences

fun <T> MutableList<T>.removeFirstN(n: Int): List<T> {
    return (1..minOf(this.size, n)).map {
        removeAt(0)
    }
}
