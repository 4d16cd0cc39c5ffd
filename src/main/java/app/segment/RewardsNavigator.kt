package app.segment

/**
 * What the segment rewards screen does for its view model: the okay button closes it.
 */
interface RewardsNavigator {
    fun navigateBack()
}
