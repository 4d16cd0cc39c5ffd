/*
 * Wraps a LinkedHashMap in access order, so each get or put moves its key to the end and entries()
 * iterates from least to most recently used; entries leave the map only through remove.
 */
package app.cache

class LruCache(initialCapacity: Int, loadFactor: Float) {
    private val map: LinkedHashMap<Any, Any> = LinkedHashMap(initialCapacity, loadFactor, true)

    fun entries(): Set<MutableMap.MutableEntry<Any, Any>> {
        return map.entries
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    fun put(key: Any, value: Any): Any? {
        return map.put(key, value)
    }

    fun get(key: Any): Any? {
        return map[key]
    }

    fun remove(key: Any): Any? {
        return map.remove(key)
    }
}
