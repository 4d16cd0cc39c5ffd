package app.spinwheel

import app.base.AcquisitionNavigator

/**
 * What the giveaway popup does for its view model.
 */
interface GiveawayNavigator : AcquisitionNavigator {
    fun openRedirect(url: String)

    fun skip()
}
