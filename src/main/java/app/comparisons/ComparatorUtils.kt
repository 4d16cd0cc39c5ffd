@file:JvmName("ComparatorUtils")

package app.comparisons

// Nulls are ordered before any non-null value.
fun <T : Comparable<T>?> compareNullable(a: T?, b: T?): Int {
    // The identity check first also makes two nulls compare equal.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return a.compareTo(b)
}

fun naturalOrder(): Comparator<Comparable<Any?>> = NaturalOrderComparator
