/*
 * A receiver context for a class: it passes the receiver type and scope to ReceiverContext, shows
 * the class descriptor only in toString, and returns the optional type context from getContext.
 */
package context

import descriptors.ClassDescriptor
import types.TypeContext
import typeutil.KotlinType

class ReceiverClassContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    private val context: TypeContext?,
    scope: ScopeProvider?,
    ) : ReceiverContext(receiverType, scope), ContextProvider {

    override fun getContext(): TypeContext? = context

    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
