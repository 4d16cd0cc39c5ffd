package usecase.settings

import app.base.AcquisitionNavigator

/**
 * What the rewards location guide screen does for its view model: it closes the guide, asks for
 * the location (help) and goes to the rewards settings.
 */
interface RewardsFilterNavigator : AcquisitionNavigator {
    fun close()

    fun openHelp()

    fun openSettings()
}
