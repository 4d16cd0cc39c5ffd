/*
 * Turns annotations into type attributes, giving empty attributes when there are none and one
 * SingleAnnotations entry otherwise; the other arguments are ignored.
 */
package typeutil

object AnnotationTypeAttributes : TypeAttributeProvider {
    override fun create(annotations: Annotations, typeConstructor: TypeConstructor?, containerForTypeParameters: DeclarationDescriptor?): TypeAttributes {
        if (annotations.isEmpty()) return TypeAttributes.empty()
        return TypeAttributes.create(listOf(SingleAnnotations(annotations)))
    }
}
