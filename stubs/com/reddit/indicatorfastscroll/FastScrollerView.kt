// Stand-in for the indicator fast-scroll widget library (no registry serves it), not its code: a
// vertical strip of the indicators of a RecyclerView's items; touching one scrolls the list to the
// first item carrying it, and a FastScrollerThumbView shows the indicator under the finger.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Only the Text indicator exists in this stub, while the real library also offers an Icon
 * indicator.
 */
sealed class FastScrollItemIndicator {
    data class Text(val text: String) : FastScrollItemIndicator()
}

class FastScrollerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var recyclerView: RecyclerView? = null
    private var getItemIndicator: ((Int) -> FastScrollItemIndicator?)? = null
    private val firstPositions = LinkedHashMap<FastScrollItemIndicator, Int>()
    internal val selectionListeners = ArrayList<(FastScrollItemIndicator?) -> Unit>()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * The real library's setupWithRecyclerView also takes an optional filter for which indicators
     * to show and a switch for its default scrolling; this stub takes neither and always scrolls
     * the list itself.
     */
    fun setupWithRecyclerView(recyclerView: RecyclerView, getItemIndicator: (Int) -> FastScrollItemIndicator?) {
        this.recyclerView = recyclerView
        this.getItemIndicator = getItemIndicator
        // The list is read again whenever it lays out, so later adapter or data changes show up
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> refresh() }
        refresh()
    }

    private fun refresh() {
        val indicators = LinkedHashMap<FastScrollItemIndicator, Int>()
        val count = recyclerView?.adapter?.itemCount ?: 0
        for (position in 0 until count) {
            val indicator = getItemIndicator?.invoke(position) ?: continue
            // A blank text indicator adds no entry to the strip
            if (indicator is FastScrollItemIndicator.Text && indicator.text.isBlank()) continue
            if (!indicators.containsKey(indicator)) indicators[indicator] = position
        }
        if (indicators == firstPositions) return
        firstPositions.clear()
        firstPositions.putAll(indicators)
        removeAllViews()
        for (indicator in firstPositions.keys) {
            addView(TextView(context).apply {
                text = (indicator as FastScrollItemIndicator.Text).text
                gravity = Gravity.CENTER
            })
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            selectionListeners.forEach { it(null) }
            return true
        }
        val index = (0 until childCount).firstOrNull { event.y < getChildAt(it).bottom } ?: (childCount - 1)
        if (index < 0) return true
        val indicator = firstPositions.keys.elementAt(index)
        val position = firstPositions.getValue(indicator)
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        } else {
            recyclerView?.scrollToPosition(position)
        }
        selectionListeners.forEach { it(indicator) }
        return true
    }
}

/**
 * This thumb only shows the touched indicator's text and hides it when the finger lifts, unlike
 * the library's thumb, which also moves along the strip to follow the selected indicator.
 */
class FastScrollerThumbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    init {
        visibility = View.GONE
        gravity = Gravity.CENTER
    }

    fun setupWithFastScroller(fastScrollerView: FastScrollerView) {
        fastScrollerView.selectionListeners.add { indicator ->
            if (indicator is FastScrollItemIndicator.Text) {
                text = indicator.text
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}
