/*
 * Forwards emptiness, captured-type approximation, top-level preparation, annotation filtering and
 * lookup to the wrapped substitution, so a subclass overrides only the members it changes.
 */
package typeutil

abstract class DelegatingTypeSubstitution(private val substitution: TypeSubstitution) : TypeSubstitution() {

    override val isEmpty: Boolean get() = substitution.isEmpty

    override val approximateCapturedTypes: Boolean get() = substitution.approximateCapturedTypes

    override fun prepareTopLevelType(topLevelType: KotlinType, position: Position) =
        substitution.prepareTopLevelType(topLevelType, position)

    override fun filterAnnotations(annotations: Annotations) =
        substitution.filterAnnotations(annotations)

    override fun get(key: KotlinType) = substitution[key]

}
