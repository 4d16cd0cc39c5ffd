/*
 * Compares in ascending natural order; reversed returns the ReverseOrderComparator singleton.
 */
package app.comparisons

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    override fun reversed() = ReverseOrderComparator
}
