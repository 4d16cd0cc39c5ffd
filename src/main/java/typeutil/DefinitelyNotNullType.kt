/*
 * Models a definitely non-null type over a type parameter or type variable, printed as the wrapped
 * type followed by "& Any". The companion factory decides whether wrapping is needed and wraps the
 * non-null lower bound. Instance methods rebuild the wrapper around changed delegates, keep the
 * stored flag, and drop the wrapper when nullability is requested.
 */
package typeutil

class DefinitelyNotNullType private constructor(
    val delegate: SimpleType,
    private val nullable: Boolean
) : DelegatingSimpleType(), DefinitelyNotNullMarker, TypeCapabilityMarker {

    override val isMarkedNullable: Boolean
        get() = false

    override val delegateInternal: SimpleType
        get() = delegate

    override fun hasTypeParameterDescriptor() = delegateInternal.constructor.declarationDescriptor is TypeParameterDescriptor

    override fun makeNullableAsSpecified(newNullability: Boolean) = withNullability(newNullability)

    override fun replaceAttributes(newAttributes: TypeAttributes) = replaceAttributesDelegate(newAttributes)

    override fun replaceAttributesDelegate(newAttributes: TypeAttributes) = DefinitelyNotNullType(delegateInternal.replaceAttributesDelegate(newAttributes), nullable)

    override fun replaceDelegate(delegate: SimpleType) = DefinitelyNotNullType(delegate, nullable)

    override fun toString() = "$delegateInternal & Any"

    /**
     * Substitution re-runs makeDefinitelyNotNull on the unwrapped replacement with the same flag
     * instead of keeping this wrapper.
     */
    override fun substitutionResult(replacement: KotlinType) = makeDefinitelyNotNull(replacement.unwrap(), nullable)

    /**
     * Requesting non-null returns this wrapper; requesting nullable returns the delegate made
     * nullable.
     */
    override fun withNullability(newNullability: Boolean) = if (!newNullability) this else delegateInternal.withNullability(newNullability)

    companion object {
        private fun canBeDefinitelyNotNull(type: UnwrappedType): Boolean {
            val cons = type.constructor
            return cons.declarationDescriptor is TypeParameterDescriptor || type is TypeVariableMarker
        }

        private fun needsDefinitelyNotNull(type: UnwrappedType, constructDefinitelyNotNullForFlexible: Boolean): Boolean {
            if (!canBeDefinitelyNotNull(type)) return false
            val descriptor = type.constructor.declarationDescriptor
            // A non-nullable NotNullTypeParameter always needs wrapping. Otherwise the flag picks
            // the checker, and a type variable that is not a type parameter always goes to
            // NullabilityChecker.
            if (descriptor is NotNullTypeParameter && !descriptor.isNullable) return true
            if (constructDefinitelyNotNullForFlexible && type.constructor.declarationDescriptor is TypeParameterDescriptor) {
                return ClipboardHelper.isNullableType(type)
            } else {
                return NullabilityChecker.isNullableType(type)
            }

        }

        fun createDefinitelyNotNull(
            type: UnwrappedType,
            constructDefinitelyNotNullForFlexible: Boolean = false,
            forceCreate: Boolean = false
        ): DefinitelyNotNullType? {
            // An existing wrapper is returned as is; forceCreate skips the need check, and a
            // flexible type is wrapped through its lower bound.
            if (type is DefinitelyNotNullType) return type
            if (!forceCreate && !needsDefinitelyNotNull(type, constructDefinitelyNotNullForFlexible)) return null
            if (type is FlexibleType) {
                // Compares the bounds' constructors; the result is not used.
                type.lowerBound.constructor == type.upperBound.constructor
            }
            return DefinitelyNotNullType(
                type.lowerIfFlexible().withNullability(false),
                constructDefinitelyNotNullForFlexible
            )
        }
    }
}
