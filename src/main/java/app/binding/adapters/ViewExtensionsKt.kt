/*
 * View helpers for scrolling, margins, keyboard control, on-screen bounds, bottom navigation icons
 * and the status bar height.
 */
package app.binding.adapters

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.resources.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import my.com.selmezo.maxishotlinkui.util.tutorial.TutorialModel

fun View.scrollToTop() {
    // Replaces any existing touch listener with one that consumes nothing, then jumps to the top.
    this.setOnTouchListener(View.OnTouchListener({ v, event -> passTouchThrough(v, event) }));
    this.scrollTo(0, 0)
}

private fun passTouchThrough(v: View?, event: MotionEvent?): Boolean {
    return false
}

fun View.getGlobalVisibleRect(): Rect? {
    val rect = Rect()
    // Null when no part of the view is visible on screen.
    return if (getGlobalVisibleRect(rect)) rect else null
}

fun pxToDp(px: Int): Int {
    // Uses the system density rather than the view's, and truncates; e.g. 25px at density 2.0
    // gives 12.
    val density = Resources.getSystem().displayMetrics.density
    return (px / density).toInt()
}

/**
 * Looks up the icon in item index of child 0; a missing child or an unexpected type at any level
 * gives null.
 */
fun BottomNavigationView.getBottomNavIcon(index: Int): ImageView? =
    (this.getChildAt(0) as? ViewGroup)?.getChildAt(index)
        ?.let { it as? ViewGroup }
        ?.findViewById(R.id.navigation_bar_item_icon_view)

fun View.getTutorialRect(): TutorialModel.RectCoordinates? {
    val rect = Rect()
    if (getGlobalVisibleRect(rect)) {
        val globalRect = RectF(rect)
        // Passed in the order left, right, top, bottom, height, width.
        return TutorialModel.RectCoordinates(
            globalRect.left,
            globalRect.right,
            globalRect.top,
            globalRect.bottom,
            globalRect.height(),
            globalRect.width()
        )
    }
    return null
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.scrollToOffset(offset: Int) {
    // Like scrollToTop, this listener returns false, so touches still reach the view after the
    // jump to the offset.
    setOnTouchListener({ v, event -> passTouchThrough(v, event) })
    scrollTo(0, offset)
}

fun View.setTopMargin(topMargin: Int) {
    // The cast throws ClassCastException when the params carry no margins; assigning layoutParams
    // back applies the change.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
    layoutParams = params
}

fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // Unlike setTopMargin, views without margin params are left as they are, and each null
    // argument keeps its current margin.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        left?.let { params.leftMargin = it }
        top?.let { params.topMargin = it }
        right?.let { params.rightMargin = it }
        bottom?.let { params.bottomMargin = it }
        requestLayout()
    }
}

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, 0)
}

fun View.getStatusBarOffset(): Int {
    // Looks up the platform status bar height and returns it negated, e.g. 24px gives -24.
    val resID = resources.getIdentifier("status_bar_height", "dimen", "android")
    val result = resources.getDimensionPixelSize(resID)
    return -result
}
