/*
 * Lets a one-argument function act as a LiveData Observer by forwarding each emitted value to it.
 * Because equals and hashCode compare the delegate, separate wrappers around one function match
 * each other.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class zzq(function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    private val zza: Function1<Any?, Any?> = function

    override fun onChanged(obj: Any?) {
        this.zza.invoke(obj)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.zza
    }

    override fun equals(obj: Any?): Boolean {
        // Returns false for anything that is not both an Observer and a FunctionAdapter.
        if ((obj is Observer<*>) && (obj is FunctionAdapter)) {
            return getFunctionDelegate() == obj.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
