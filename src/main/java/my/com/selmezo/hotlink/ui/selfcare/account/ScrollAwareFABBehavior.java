/*
 * A CoordinatorLayout behavior that hides a floating action button while content scrolls down and
 * shows it again on the way back up. Accepting vertical nested scrolls in onStartNestedScroll is
 * what makes the layout deliver onNestedScroll, where the sign of dyConsumed chooses between
 * hiding and showing.
 */
package my.com.selmezo.hotlink.ui.selfcare.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    /**
     * CoordinatorLayout uses this Context and AttributeSet constructor form when it creates a
     * behavior named in layout XML.
     */
    public ScrollAwareFABBehavior(Context context,
                                  AttributeSet attrs) {
        super();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               final FloatingActionButton child, View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
                dyConsumed, dxUnconsumed, dyUnconsumed);
        // Positive dyConsumed means content scrolled down; for example, 12 on a visible button
        // starts the hide.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                    // INVISIBLE replaces the default GONE because CoordinatorLayout skips GONE
                    // children for nested scrolls, so later upward scrolls would never show the
                    // button again.
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       FloatingActionButton child, View directTargetChild, View target, int axes, int type) {
        // Only an axes value of exactly vertical is accepted here, while combined or horizontal
        // values fall back to the base behavior.
        if (axes == ViewCompat.SCROLL_AXIS_VERTICAL) {
            return true;
        } else {
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
        }

    }
}
