package app.factory

import kotlin.reflect.KClass

/**
 * Holds the values passed to a definition; values are resolved by position and/or by type.
 */

open class DefinitionParameters
constructor(private val _values: List<Any?> = ArrayList<Any?>(), private val useIndex: Boolean? = null) {


    /**
     * Values as List
     */
    val values: List<Any?>
        get() = _values

    /**
     * Index position
     */
    private var index: Int = 0

    /**
     * Get input value. Without an index preference, the value at the current index is tried first
     * and the first value matching the class is used when that fails.
     * @param clazz
     * @return instance of T
     */
    open fun <T : Any> resolve(clazz: KClass<*>): T? {
        return when {
            _values.isEmpty() -> null
            this.useIndex == null -> {
                val result = findAtIndex<T>(clazz)
                if(result == null) {
                    // The type fallback does not move the position.
                    findFirstMatch<T>(clazz)
                } else {
                    result
                }

            }
            this.useIndex -> findAtIndex(clazz)
            else -> findFirstMatch(clazz)
        }
    }

    private fun <T : Any> findAtIndex(clazz: KClass<*>): T? {

        // Empty lists return earlier in resolve and index never passes lastIndex, so this read
        // stays in range.
        val element = _values[index]
        val result: T? = if (clazz.isInstance(element)) element as T else null

        if (result != null) {
            // The position only advances on a match, so a mismatched value stays in place for the
            // next resolve.
            increaseIndex()
        }
        return result
    }

    private fun <T : Any> findFirstMatch(clazz: KClass<*>): T? {
        val tmp = _values.find { clazz.isInstance(it) }
        return if (tmp != null) tmp as T else null
    }

    /**
     * Moves to the next position, never past the last value
     */
    fun increaseIndex() {
        // The last value is reused once reached: with two values, a third indexed resolve reads
        // index 1 again.
        if (index < _values.lastIndex) {
            index++
        }
    }

    fun isEmpty(): Boolean = _values.isEmpty()


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DefinitionParameters) return false

        if (values != other.values) return false

        if (useIndex != other.useIndex) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from values and useIndex only, matching equals; the current position does not
        // affect equality.
        return 31 * values.hashCode()  + (useIndex?.hashCode() ?: 0)
    }

    override fun toString(): String = "DefinitionParameters${_values.toList()}"
}
