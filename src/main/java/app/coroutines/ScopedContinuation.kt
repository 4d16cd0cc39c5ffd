/*
 * Wraps a caller's continuation as a scoped coroutine and exposes that continuation as its caller
 * stack frame.
 */
package app.coroutines

import app.coroutinebase.CoroutineScopeBase
import app.coroutinebase.recoverResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class ScopedContinuation<T>(context: CoroutineContext, @JvmField val continuation: Continuation<T>) :
    CoroutineScopeBase<T>(context, true, true), CoroutineStackFrame {

    override fun onCompletionInternal(state: Any?) {
        // Resumes the wrapped continuation without going through intercepted(), using the result
        // recoverResult builds from the final state.
        continuation.resumeWith(recoverResult(state, continuation))
    }

    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    final override val isScopedCoroutine: Boolean
        get() = true

    /**
     * Unlike onCompletionInternal, this goes through the interceptor and resumes in cancellable
     * mode.
     */
    override fun afterResume(state: Any?) {
        continuation.intercepted().resumeCancellableWith(recoverResult(state, continuation))
    }
}
