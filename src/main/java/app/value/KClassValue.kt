package app.value

import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * A qualifier named by a class: its value is the class's full name, so two values of the same
 * class are equal.
 */
class KClassValue(val type: KClass<*>) : Qualifier {

    override val value: String = type.qualifiedName ?: type.java.name

    override fun equals(other: Any?): Boolean = this === other || (other is KClassValue && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
