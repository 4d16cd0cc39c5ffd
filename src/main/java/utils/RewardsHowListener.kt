package utils

/**
 * The slide animations of the "how rewards work" step: its tagged views slide out, or the skip
 * views fade in.
 */
interface RewardsHowListener {
    fun animateOut()

    fun skipAnimation()
}
