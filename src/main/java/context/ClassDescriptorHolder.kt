/*
 * Wraps a class descriptor so it can act as a scope and descriptor holder, exposing the class's
 * default type and basing identity on the descriptor alone.
 */
package context

import descriptors.ClassDescriptor
import typeutil.SimpleType

open class ClassDescriptorHolder(
    private val classDescriptor: ClassDescriptor,
    parent: ClassDescriptorHolder?
) : ScopeProvider, DescriptorHolder {

    override val type: SimpleType
        get() = classDescriptor.defaultType

    private val klass: ClassDescriptor = classDescriptor
    private val root: ClassDescriptorHolder = parent ?: this

    final override fun getClassDescriptor(): ClassDescriptor {
        return classDescriptor
    }

    /**
     * Holders are equal when their descriptors are equal, whatever parent each was built with;
     * hashCode uses the same descriptor, so the two agree.
     */
    override fun equals(other: Any?): Boolean = klass == (other as? ClassDescriptorHolder)?.classDescriptor

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String {
        return "Class{$type}"
    }
}
