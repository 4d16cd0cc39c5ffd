package rewardshow

import app.guide.LandingPageQuickLinkItemNavigator

/**
 * The "how rewards work" step of the rewards guide: it goes back, or on to the location step.
 */
interface RewardsHowNavigator : LandingPageQuickLinkItemNavigator {
    fun navigateBack()

    fun navigateToNext()

    // Closing leaves the guide.
    override fun onClose() = navigateBack()

    // Skipping the explanation goes on to the next step.
    override fun onSkip() = navigateToNext()
}
