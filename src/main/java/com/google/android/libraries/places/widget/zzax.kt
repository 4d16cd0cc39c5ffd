/*
 * Scroll listener for a PlaceSearchFragment's list that shows or hides the bottom border view.
 * When the list cannot scroll further down, the border is hidden. Otherwise it is shown only if
 * the fragment's orientation is vertical and zza() returns AttributionPosition.BOTTOM. The border
 * is looked up by id on each scroll callback, and a missing view is skipped.
 */
package com.google.android.libraries.places.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.R
import com.google.android.libraries.places.widget.model.AttributionPosition
import com.google.android.libraries.places.widget.model.Orientation
import kotlin.jvm.internal.Intrinsics

class zzax internal constructor(placeSearchFragment: PlaceSearchFragment) : RecyclerView.OnScrollListener() {
    internal val zza: PlaceSearchFragment = placeSearchFragment

    override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
        var orientation: Orientation?
        super.onScrolled(recyclerView, i, i2)
        // Direction 1 checks downward scrolling, so this branch runs once the list has reached its
        // bottom or cannot scroll at all.
        if (!recyclerView.canScrollVertically(1)) {
            val findViewById: View? = this.zza.requireView().findViewById(R.id.place_search_border_bottom)
            if (findViewById != null) {
                // 8 is View.GONE, which also removes the border from layout.
                findViewById.setVisibility(8)
                return
            }
            return
        }
        // A null orientation throws here, before any comparison.
        orientation = PlaceSearchFragment.zzc(this.zza)
        if (orientation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orientation")
            orientation = null
        }
        if (orientation == Orientation.VERTICAL && this.zza.zza() == AttributionPosition.BOTTOM) {
            val findViewById2: View? = this.zza.requireView().findViewById(R.id.place_search_border_bottom)
            if (findViewById2 != null) {
                // 0 is View.VISIBLE; when the condition fails the border keeps whatever visibility
                // it had before.
                findViewById2.setVisibility(0)
            }
        }
    }
}
