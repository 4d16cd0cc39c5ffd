@file:JvmName("CollectionUtils")

package app.util2

/** Adds [element] to this collection when it is not null. */
fun <T> MutableCollection<in T>.addIfNotNull(element: T?) {
    if (element != null) add(element)
}

/** Returns an empty list for no elements, a single-element list for one, else this list trimmed to its size. */
fun <T> ArrayList<T>.compactList(): List<T> =
    when (size) {
        0 -> emptyList()
        // A fresh single-element list, detached from this one; zero and one elements never return
        // the receiver.
        1 -> listOf(first())
        else -> {
            // Trims the backing array and returns this same list, so later changes through this
            // reference show in the result.
            trimToSize()
            this
        }
    }

// Initial capacity for the pre-sized hash collections: at least 3, else a third above the expected size.
private fun capacityFor(dataSize: Int): Int = if (dataSize < 3) 3 else dataSize + dataSize / 3 + 1

/**
 * For 12 expected entries the capacity is 12 + 4 + 1 = 17.
 */
fun <K, V> newHashMap(dataSize: Int): HashMap<K, V> = HashMap<K, V>(capacityFor(dataSize))

fun <T> newHashSet(dataSize: Int): HashSet<T> = HashSet<T>(capacityFor(dataSize))

fun <T> newLinkedHashSet(dataSize: Int): LinkedHashSet<T> = LinkedHashSet<T>(capacityFor(dataSize))

/** Maps each element to its position; an element that repeats keeps its last position. */
fun <T> Iterable<T>.toIndexMap(): Map<T, Int> {
    // Keeps first-insertion order: for [a, b, a] the map is {a=2, b=1}, with a still iterating
    // first.
    val result: MutableMap<T, Int> = LinkedHashMap<T, Int>()
    var index = 0
    for (element in this) {
        result[element] = index
        index++
    }
    return result
}
