package esiminstallation

import app.base.AcquisitionNavigator

/**
 * What the eSIM installation screen does for its view model: moving on once the profile is
 * installed, and refreshing while it is not.
 */
interface ESimInstallationNavigator : AcquisitionNavigator {
    fun navigateToNext()
    fun onRefresh()
}
