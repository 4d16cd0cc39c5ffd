/*
 * Swaps the operands to sort descending; reversed returns the NaturalOrderComparator singleton.
 */
package app.comparisons

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed() = NaturalOrderComparator
}
