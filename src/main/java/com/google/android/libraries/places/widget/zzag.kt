/*
 * Wraps a reference to PlaceDetailsFragment.onPlaceLoadFailed as a one-argument callback that
 * hands the bound fragment and the exception to PlaceDetailsFragment.zzb.
 */
package com.google.android.libraries.places.widget

import kotlin.jvm.internal.FunctionReferenceImpl

internal class zzag(obj: Any?) : FunctionReferenceImpl(
    1, obj, PlaceDetailsFragment::class.java, "onPlaceLoadFailed", "onPlaceLoadFailed(Ljava/lang/Exception;)V", 0
), Function1<Exception, Unit> {

    override fun invoke(ob: Exception) {
        // The cast throws if the bound receiver is not a PlaceDetailsFragment.
        PlaceDetailsFragment.zzb(this.receiver as PlaceDetailsFragment, ob)
    }
}
