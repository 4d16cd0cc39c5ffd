package app.sorting

abstract class SortableItem : Comparable<SortableItem> {

    abstract val key: SortKey
    abstract val isPriority: Boolean

    override fun compareTo(other: SortableItem): Int {
        return compareKeys(other)
    }

    /**
     * Items with equal keys compare as 1 when only the other one is priority, so that one sorts
     * first, and as -1 when only this one is priority; every other tie gives 0.
     */
    open fun compareKeys(other: SortableItem): Int {
        val keyComparison = key.compareTo(other.key)
        if (keyComparison != 0) return keyComparison

        if (!isPriority && other.isPriority) {
            return 1
        }
        if (isPriority && !other.isPriority) {
            return -1
        }

        return keyComparison
    }
}
