/*
 * Adapts a one-argument function into a LiveData Observer, passing each emitted value straight to
 * it. Equality and hash code follow the wrapped function, so two adapters around the same function
 * count as the same observer.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class zzah(function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    private val zza: Function1<Any?, Any?> = function

    override fun onChanged(obj: Any?) {
        this.zza.invoke(obj)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.zza
    }

    override fun equals(obj: Any?): Boolean {
        // Only objects that are both an Observer and a FunctionAdapter can be equal; anything else
        // compares unequal.
        if ((obj is Observer<*>) && (obj is FunctionAdapter)) {
            return getFunctionDelegate() == obj.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
