package rewards

import app.base.AcquisitionNavigator

/**
 * What the rewards preference subcategories step does for its view model: it goes back, or, once
 * the choice is saved, leaves the preference steps.
 */
interface NewToHotlinkQuickLinkItemNavigator : AcquisitionNavigator {
    fun navigateBack()

    // Back to the preference entry, which stays on the stack.
    fun navigateHome()

    // Cancelling keeps nothing and goes back a step.
    fun cancel() = navigateBack()

    // Saving ends the preference steps.
    fun finish() = navigateHome()
}
