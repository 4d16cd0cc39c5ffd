// The debug probes used below are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.support

import coroutines.COMPLETING_WAITING_CHILDREN
import coroutines.CompletedExceptionally
import coroutines.JobCancellationException
import coroutines.unboxState
import app.coroutines.ScopedContinuation
import scopes.restoreThreadContext
import scopes.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed

/**
 * Runs the block at once in the current thread, inside the thread context of [completion],
 * and resumes [completion] with its result or failure unless the block suspended.
 */
internal fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>) {
    // Exceptions thrown while starting the block, including from the thread-context calls, are
    // caught below and passed to the completion, never to the caller.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = actualCompletion.context
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(actualCompletion)
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            // Runs in finally so the caller's thread context is restored even when the block
            // throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself later, so it is resumed here only for an
    // immediate value.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs the block at once and completes this coroutine with its outcome; returns the final
 * value, or [COROUTINE_SUSPENDED] while the block or the children are still running.
 */
internal fun <T, R> ScopedContinuation<T>.startCoroutineUndispatched(
    receiver: R, block: suspend (R) -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A thrown failure is wrapped so makeCompletingOnce records it as this coroutine's final
        // state, like a returned value.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    when {
        // Children are still running, so completion arrives later through the normal resume path.
        state === COMPLETING_WAITING_CHILDREN -> return COROUTINE_SUSPENDED
        state is CompletedExceptionally -> {
            throw state.cause
        }
        else -> return state.unboxState()
    }
}

/**
 * Like [startCoroutineUndispatched], but when this coroutine failed with its own
 * [JobCancellationException], the block's own result is returned (or its failure rethrown).
 */
internal fun <T, R> ScopedContinuation<T>.startCoroutineUndispatchedResult(
    receiver: R, block: suspend (R) -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    when {
        state === COMPLETING_WAITING_CHILDREN -> return COROUTINE_SUSPENDED
        state is CompletedExceptionally -> {
            val cause = state.cause
            // Only this coroutine's own cancellation is overridden; cancellation from elsewhere or
            // other failures are rethrown.
            if (cause is JobCancellationException && cause.coroutine === this) {
                if (result is CompletedExceptionally) throw result.cause
                return result
            } else {
                throw cause
            }
        }
        else -> return state.unboxState()
    }
}
