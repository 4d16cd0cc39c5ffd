package animation

import app.base.AcquisitionNavigator

/**
 * A step of the rewards preference guide (categories, subcategories): it slides its tagged views
 * out, goes back or home, and opens the next step. A step offers only the next step it has.
 */
interface RewardsFilterNavigator : AcquisitionNavigator {
    fun stopAnimation()

    fun navigateBack()

    // Back to the preference entry, which stays on the stack.
    fun navigateHome()

    fun onEmptyCallback()

    fun openSubcategories() {}

    fun openDetails() {}

    // Called by the slide animations of app.binding.adapters once the tagged views slid out or in.
    fun onSlideOutCompleted() {}

    fun onSlideOutFragmentCompleted() {}
}
