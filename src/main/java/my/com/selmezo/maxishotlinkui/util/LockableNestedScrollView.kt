package my.com.selmezo.maxishotlinkui.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : NestedScrollView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var scrollable = true

    // Disable touch event interception if scrolling is disabled
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        super.onInterceptTouchEvent(ev) && scrollable

    // Ignore touch events if scrolling is disabled
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean =
        scrollable && super.onTouchEvent(motionEvent)

    // Ignore clicks if scrolling is disabled
    override fun performClick() = super.performClick() && scrollable
}
