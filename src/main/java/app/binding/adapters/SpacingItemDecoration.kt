/*
 * Draws a divider drawable below every visible RecyclerView child, spanning the list width inside
 * its horizontal padding. It works in onDrawOver, so dividers paint on top of the items, and it
 * reserves no item offsets, so a divider overlaps whatever lies beneath the child.
 */
package app.binding.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources2.AppDrawables

class SpacingItemDecoration constructor(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, AppDrawables.listDivider)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0..<childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            // For example, a child bottom of 200 with a bottom margin of 8 and a 2-pixel divider
            // gives bounds from 208 to 210.
            val top = child.bottom + params.bottomMargin

            divider?.let { div ->
                val bottom = top + div.intrinsicHeight
                div.setBounds(left, top, right, bottom)
                div.draw(c)
            }
        }

        super.onDrawOver(c, parent, state)
    }
}
