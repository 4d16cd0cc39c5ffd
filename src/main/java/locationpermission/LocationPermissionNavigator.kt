package locationpermission

import usecase.settings.RewardsFilterNavigator

/**
 * The location permission step of the rewards guide: closing goes back, help asks for the
 * permission, and settings returns to the rewards settings.
 */
interface LocationPermissionNavigator : RewardsFilterNavigator {
    fun navigateBack()

    fun requestLocationPermission()

    fun navigateToSettings()

    override fun close() = navigateBack()

    override fun openHelp() = requestLocationPermission()

    override fun openSettings() = navigateToSettings()
}
