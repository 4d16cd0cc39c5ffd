/*
 * Represents a binary format version as a list of integers, checks it against the built-in current
 * version 1.0.7, and reads it from a stream.
 */
package app.metadata.version

import app.metadata.base.VersionBase
import java.io.DataInputStream
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : VersionBase(*numbers) {
    fun isCompatibleWithCurrent(): Boolean =
        isCompatible(current)

    companion object {
        @JvmField
        val current: BinaryVersion = BinaryVersion(1, 0, 7)

        @JvmField
        val unknownVersion: BinaryVersion = BinaryVersion()

        // Reads a count followed by that many version components.
        fun read(input: InputStream): BinaryVersion {
            val data = DataInputStream(input)
            val n = data.readInt()
            val v = ArrayList<Int>(0)
            // For example, the ints 3, 1, 0, 7 give version 1.0.7, and a count of zero or less
            // gives no components.
            for (i in 1..n) {
                v.add(data.readInt())
            }

            return BinaryVersion(*v.toIntArray())
        }
    }
}
