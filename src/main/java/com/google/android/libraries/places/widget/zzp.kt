/*
 * Wraps a reference to PlaceDetailsCompactFragment.onPlaceLoadFailed as a one-argument callback;
 * each call forwards the bound fragment and the exception to PlaceDetailsCompactFragment.zzb.
 */
package com.google.android.libraries.places.widget

import kotlin.jvm.internal.FunctionReferenceImpl

internal class zzp(obj: Any?) : FunctionReferenceImpl(
    1, obj, PlaceDetailsCompactFragment::class.java, "onPlaceLoadFailed", "onPlaceLoadFailed(Ljava/lang/Exception;)V", 0
), Function1<Exception, Unit> {

    override fun invoke(ob: Exception) {
        // The cast throws if the bound receiver is not a PlaceDetailsCompactFragment.
        PlaceDetailsCompactFragment.zzb(this.receiver as PlaceDetailsCompactFragment, ob)
    }
}
