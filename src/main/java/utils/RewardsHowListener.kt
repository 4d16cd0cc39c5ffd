package utils

import animation.RewardsFilterNavigator

/**
 * The slide animations of the "how rewards work" step: its tagged views slide out, or the skip
 * views fade in. The slide animations report back through RewardsFilterNavigator.
 */
interface RewardsHowListener : RewardsFilterNavigator {
    fun animateOut()

    fun skipAnimation()

    override fun stopAnimation() = animateOut()

    // Once the step's views have slid in, the skip views fade in.
    override fun onSlideOutFragmentCompleted() = skipAnimation()
}
