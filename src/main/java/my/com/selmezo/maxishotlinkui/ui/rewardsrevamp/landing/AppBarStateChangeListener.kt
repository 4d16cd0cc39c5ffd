/*
 * Maps an AppBarLayout's vertical offset to one of three scroll states and calls onStateChanged
 * only when the state differs from the last one seen. Subclasses therefore get one callback per
 * transition, not one per scrolled pixel.
 */
package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class ScrollState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starting at IDLE means a first offset partway through the range fires no callback.
     */
    private var state = ScrollState.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val newState = when {
            offset == 0 -> {
                ScrollState.EXPANDED
            }
            // The offset grows negative as the bar collapses, so abs gives the distance scrolled.
            // With a range of 300, offset -300 is COLLAPSED and -150 is IDLE.
            abs(offset) >= appBarLayout.totalScrollRange -> {
                ScrollState.COLLAPSED
            }
            else -> {
                ScrollState.IDLE
            }
        }

        if (state != newState) onStateChanged(appBarLayout, newState)

        state = newState
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: ScrollState)
}
