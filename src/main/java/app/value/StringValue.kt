/*
 * Wraps a string as a Koin qualifier whose equality, hash code and printed form all come from that
 * string alone.
 */
package app.value

import org.koin.core.qualifier.Qualifier

class StringValue(override val value: String) : Qualifier {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
