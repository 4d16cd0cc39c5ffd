package testing

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The views under [root] that show, itself included, in layout order. */
fun shownViews(root: View): List<View> =
    if (root.visibility != View.VISIBLE) emptyList()
    else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it)) } } ?: emptyList())

/** The shown, enabled views under the window [root] that take clicks: what a user can touch there. */
fun controls(root: View): List<View> = shownViews(root).filter { it.isEnabled && (it.isClickable || it.hasOnClickListeners()) }

/**
 * What keeps a user from touching [control] in the window [root], or null: it is 0 px, its middle is off the screen
 * (after its scrolling parents brought it in, as a user's swipe does), or a touch there goes to another view.
 */
fun untouchable(root: View, control: View): String? {
    if (control.width == 0 || control.height == 0) return "0 px (${control.width}x${control.height})"
    control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    // A carousel's page that moved on, or a pager's page beside the one shown, is not on the screen to touch.
    if (!control.isShown || !control.isAttachedToWindow || onAnotherPage(control)) return null
    val (x, y) = middle(control)
    val screen = Rect()
    root.getWindowVisibleDisplayFrame(screen)
    if (!screen.contains(x, y) || x >= root.width || y >= root.height) return "off the screen (middle at $x,$y)"
    val reached = press(root, x, y, MotionEvent.ACTION_CANCEL)
    return if (reached == null || reached.isWithin(control) || control.isWithin(reached)) null
    else "covered by ${reached.javaClass.simpleName}${(reached as? TextView)?.text?.let { " \"$it\"" } ?: ""}"
}

/** Touches [control] in its middle as a finger does (down, then up), after checking that nothing keeps it from that. */
fun touch(root: View, control: View) {
    untouchable(root, control)?.let { throw AssertionError("${describe(control)} cannot be touched: $it") }
    val (x, y) = middle(control)
    press(root, x, y, MotionEvent.ACTION_UP)
    shadowOf(Looper.getMainLooper()).idle()
}

fun describe(view: View): String = view.javaClass.simpleName +
    (if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else "") +
    (texts(view).firstOrNull { it.isNotBlank() }?.let { " \"$it\"" } ?: "")

private fun middle(view: View): Pair<Int, Int> {
    val at = IntArray(2).also(view::getLocationInWindow)
    return at[0] + view.width / 2 to at[1] + view.height / 2
}

private fun onAnotherPage(view: View): Boolean {
    val x = middle(view).first
    return generateSequence(view.parent as? View) { it.parent as? View }.any { pager ->
        pager.javaClass.name.contains("ViewPager") && IntArray(2).also(pager::getLocationInWindow)[0].let { x < it || x >= it + pager.width }
    }
}

private fun View.isWithin(other: View): Boolean = this === other || (parent as? View)?.isWithin(other) == true

/** A finger down at (x, y) in the window [root], held past the tap timeout, then [end]: the view that took it, if any. */
private fun press(root: View, x: Int, y: Int, end: Int): View? {
    val time = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10L))
    val pressed = shownViews(root).lastOrNull { it.isPressed && !it.isDuplicateParentStateEnabled }
    root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), end, x.toFloat(), y.toFloat(), 0))
    return pressed
}
