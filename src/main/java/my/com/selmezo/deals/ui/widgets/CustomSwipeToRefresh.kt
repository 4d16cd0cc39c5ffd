/*
 * Lets the pull-to-refresh gesture give up a touch once the finger has moved sideways past the
 * system touch slop, so that horizontally scrolling children keep the gesture.
 */
package my.com.selmezo.deals.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CustomSwipeToRefresh(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {
    /**
     * X coordinate of the latest ACTION_DOWN, which later moves are measured against.
     */
    private var downX: Float = 0.toFloat()
    private val touchSlop: Int

    init {

        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val e = MotionEvent.obtain(event)
                downX = e.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Horizontal drags beyond the touch slop are left to the children
                val xDiff = Math.abs(event.x - downX)
                if (xDiff > touchSlop) {
                    return false
                }
            }
        }

        // Downs, small moves and all other actions get the default pull-to-refresh interception.
        return super.onInterceptTouchEvent(event)
    }
}
