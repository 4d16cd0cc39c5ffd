package app.usecase

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that forwards every change to [function]. Two such observers are
 * equal when they wrap the same function.
 */
internal class FunctionObserver<X>(private val function: (X) -> Unit): Observer<X>, FunctionAdapter {

    /**
     * Compares wrapped functions, so adding the same lambda twice yields equal observers and
     * removal works with a new wrapper.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) return getFunctionDelegate() == other.getFunctionDelegate()

        return false
    }

    /**
     * Matches equals by hashing the same delegate.
     */
    override fun hashCode(): Int { return getFunctionDelegate().hashCode() }

    override fun onChanged(value: X) { function(value) }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
