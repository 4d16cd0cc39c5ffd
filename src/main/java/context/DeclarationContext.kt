/*
 * A receiver context tied to one declaration: it passes the receiver type and scope to
 * ReceiverContext, and keeps the declaration and an optional type context for callers to read.
 */
package context

import descriptors.DeclarationDescriptor
import types.TypeContext
import typeutil.KotlinType

class DeclarationContext(
    private val declaration: DeclarationDescriptor,
    receiverType: KotlinType,
    private val context: TypeContext?,
    scope: ScopeProvider?,
    ) : ReceiverContext(receiverType, scope), ContextProvider {

    override fun getContext(): TypeContext? = context

    fun getDeclaration(): DeclarationDescriptor = declaration

    override fun toString(): String {
        return "Cxt { $declaration }"
    }
}
