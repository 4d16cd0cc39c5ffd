package app.location

import com.google.android.gms.location.LocationRequest

/**
 * Told how a request for location updates went: permission missing, location settings to be turned
 * on by the user, or settings fine and GPS usable so updates can start with the given request.
 */
interface LocationSettingsListener {
    fun onLocationPermissionMissing()

    fun onLocationSettingsResolutionRequired()

    fun onLocationSettingsSatisfied(locationRequest: LocationRequest)
}
