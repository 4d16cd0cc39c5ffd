/*
 * Holds static array helpers: rounding sizes up to allocation-friendly lengths, binary search over
 * the sorted prefix of an array, and shared zero-length arrays. The int and long sizers scale to
 * bytes, reuse the byte sizer and scale back. A negative search result encodes the slot where the
 * missing value would be inserted.
 */
package app.cache

object ArrayUtilsKt {
    /**
     * Returns the smallest 2^i - 12 (i from 4 up) that is at least n; for example, n = 100 gives
     * 116 (128 - 12), and any n of 4 or less gives 4.
     */
    fun idealByteArraySize(n: Int): Int {
        for (i in 4..31) {
            if (n <= (1 shl i) - 12) {
                return (1 shl i) - 12
            }
        }
        return n
    }

    fun idealIntArraySize(n: Int): Int {
        return idealByteArraySize(n * 4) / 4
    }

    fun idealLongArraySize(n: Int): Int {
        return idealByteArraySize(n * 8) / 8
    }

    // Returns the index of value, or the inverted insertion point when it is absent.
    fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // Shifting with ushr keeps mid non-negative even when lo + hi exceeds Int.MAX_VALUE.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal <= value) {
                return mid
            } else {
                hi = mid - 1
            }
        }
        // lo.inv() equals -(lo + 1); searching 4 in [1, 3, 5] ends with lo = 2 and returns -3.
        return lo.inv()
    }

    // Returns the index of value, or the inverted insertion point when it is absent.
    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal <= value) {
                return mid
            } else {
                hi = mid - 1
            }
        }
        return lo.inv()
    }

    fun equalObjects(a: Any?, b: Any?): Boolean {
        return a == b
    }

    val EMPTY_INTS: IntArray = IntArray(0)
    val EMPTY_LONGS: LongArray = LongArray(0)
    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)
}
