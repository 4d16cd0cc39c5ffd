/*
 * Item decoration that pulls every item except the first left by a fixed dp spacing, so each
 * overlaps the one before it.
 */
package app.binding.adapters

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration2(private val spacingDp: Int) : RecyclerView.ItemDecoration() {

    private var cachedSpacingPx = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converted once from the first measured view's display metrics, with 0 meaning not yet
        // computed; e.g. 8dp at density 2.0 gives 16px, truncated by toInt.
        if (cachedSpacingPx == 0) {
            cachedSpacingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                spacingDp.toFloat(),
                view.resources.displayMetrics
            ).toInt()
        }

        if (parent.getChildAdapterPosition(view) == 0) return // Skip first item

        outRect.set(-cachedSpacingPx, 0, 0, 0)
    }
}
