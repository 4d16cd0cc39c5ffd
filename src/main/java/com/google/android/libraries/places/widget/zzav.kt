/*
 * Turns a one-argument function into a LiveData Observer that forwards every value to it. Two such
 * wrappers around the same function are equal and hash alike, since both methods defer to the
 * delegate.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class zzav(function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    private val zza: Function1<Any?, Any?> = function

    override fun onChanged(obj: Any?) {
        this.zza.invoke(obj)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.zza
    }

    override fun equals(obj: Any?): Boolean {
        // Any object that is not both an Observer and a FunctionAdapter is never equal to this
        // one.
        if ((obj is Observer<*>) && (obj is FunctionAdapter)) {
            return getFunctionDelegate() == obj.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
