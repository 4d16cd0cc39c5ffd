package locationpermission

import app.base.AcquisitionNavigator

/**
 * The rewards guide's location step: asks for the coarse location permission, or leaves the guide.
 */
interface LocationPermissionNavigator : AcquisitionNavigator {
    /** Leaves the guide, back to the rewards settings screen. */
    fun navigateToSettings()

    fun navigateBack()

    fun requestLocationPermission()
}
