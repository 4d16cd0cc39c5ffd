/*
 * Top-level location helpers. They read values shared through MemoryStore, build label lists,
 * check the fine-location permission and the device location settings, convert between coordinates
 * and addresses with Geocoder, draw on a GoogleMap and query Places autocomplete. Settings checks,
 * geocoding and place searches give their results to listener interfaces rather than returning
 * them. On Android 13 (TIRAMISU) and later, geocoding uses the asynchronous Geocoder calls. Below
 * that it uses the deprecated blocking calls on the caller's thread.
 */
package app.location

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import app.binding.adapters.MarkerIcons
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.resources2.AppDrawables
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2
import app.searchlocation.PlacesSuggestionsCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.io.IOException
import java.util.Locale
import location.LocationPickerListener
import my.com.selmezo.hotlink.model.FavouriteLocation

/**
 * A missing key gives null. A stored value of another type throws ClassCastException at the cast.
 */
fun getSelectedLocationToReplace(): FavouriteLocation? =
    MemoryStore.get("selectedLocationToReplace") as FavouriteLocation?

fun isNetworkCheckerRefreshNeeded() =
    MemoryStore.getOrDefault("refreshNetworkCheckerSavedLocations", false) as Boolean

/**
 * The element type is unchecked, so callers must cast the elements themselves.
 */
fun getSavedNetworkLocations() = MemoryStore.get("networkCheckerSavedLocations") as ArrayList<*>?

fun getSocialAppNames(context: Context) = listOf(
    "Facebook",
    "Youtube",
    "Tik Tok",
    "Instagram",
    "Whatsapp",
    "Telegram",
    "Netflix",
    "Shopee",
    "Zoom",
    context.getString(ResourceIdsPrimary2.socialAppExtraOption),
)

fun getCheckLabels(context: Context) = listOf(
    context.getString(ResourceIdsPrimary2.checkLabelFirst),
    context.getString(ResourceIdsPrimary2.checkLabelSecond),
    context.getString(ResourceIdsPrimary2.checkLabelThird),
    context.getString(ResourceIdsPrimary2.checkLabelFourth)
)

fun getFilterLabels(context: Context) = listOf(
    context.getString(ResourceIdsPrimary2.filterLabelFirst),
    context.getString(ResourceIdsPrimary2.filterLabelSecond),
    context.getString(ResourceIdsPrimary2.filterLabelThird),
    context.getString(ResourceIdsPrimary2.filterLabelFourth),
)

/**
 * Reads the "googlePlacesApiKey" entry from the app's manifest meta-data and returns null when
 * that key is absent.
 */
fun getGoogleApiKey(context: Context): String? = context.packageManager.getApplicationInfo(
    /* packageName = */ context.packageName,
    /* flags = */ PackageManager.GET_META_DATA
).metaData.getString(/* key = */ "googlePlacesApiKey")

/**
 * Only the fine-location grant counts, so an app holding only coarse location gets false.
 */
fun hasLocationPermission(activity: Activity) =
    ContextCompat.checkSelfPermission(
        activity,
        ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

fun requestLocationUpdates(
    activity: Activity,
    networkCheckerLocationCallback: LocationSettingsListener,
    gpsRequestPermissionLauncher: ActivityResultLauncher<IntentSenderRequest>
) {
    if (hasLocationPermission(activity = activity)) {
        // The stored flag is reset to false as soon as permission is found granted.
        PreferenceStore.putBoolean2(
            context = activity,
            key = "networkCheckerRequestedLocationPermission",
            value = false
        )
        // High accuracy with a 2000 ms interval, updates no faster than 500 ms and at most 100 ms
        // of batching delay. The same request is checked against the settings and then handed to
        // onLocationSettingsSatisfied.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(500)
            .setMaxUpdateDelayMillis(100)
            .build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        with(LocationServices.getSettingsClient(activity)) {
            checkLocationSettings(builder.build()).also {
                it.addOnSuccessListener {
                    val locationSettingsStates = (it as LocationSettingsResponse).locationSettingsStates
                    // The listener is called only when GPS is usable. A successful check with GPS
                    // unusable calls nothing.
                    if (locationSettingsStates?.isGpsUsable == true) {
                        networkCheckerLocationCallback.onLocationSettingsSatisfied(locationRequest)
                    }
                }
                // Location settings are off: ask the user to turn them on
                it.addOnFailureListener {
                    // Failures that cannot be resolved by the user are dropped, and the listener
                    // hears nothing.
                    if (it is ResolvableApiException) {
                        // The listener is told before the settings dialog is launched. If the
                        // launch throws, the exception is swallowed and no further callback
                        // follows.
                        networkCheckerLocationCallback.onLocationSettingsResolutionRequired()
                        try {
                            gpsRequestPermissionLauncher.launch(
                                IntentSenderRequest.Builder(it.resolution.intentSender).build()
                            )
                        } catch (_: IntentSender.SendIntentException) {
                        } catch (_: IllegalStateException) {
                        }
                    }
                }
            }
        }
    } else {
        networkCheckerLocationCallback.onLocationPermissionMissing()
    }
}

/**
 * Uses only the first address and skips null or empty parts. For example, subThoroughfare "12",
 * thoroughfare "Jalan Baru", locality "Ipoh" and the rest null give "12, Jalan Baru, Ipoh". An
 * empty list gives "".
 */
fun formatAddress(addresses: List<Address>): String =
    addresses.firstOrNull()?.run {
        listOf(
            subThoroughfare,
            thoroughfare,
            subLocality,
            locality,
            adminArea,
            postalCode,
            countryName
        ).filter {
            !it.isNullOrEmpty()
        }.joinToString(", ")
    } ?: ""

/**
 * Takes subLocality, else locality, else adminArea, else "". Only null falls through, so an empty
 * subLocality is returned as is.
 */
fun getAreaName(addresses: List<Address>): String =
    addresses.firstOrNull()?.let {
        (it.subLocality ?: it.locality ?: it.adminArea) ?: ""
    } ?: ""

fun GoogleMap.drawAccuracyCircle(
    currentLocation: LatLng, context: Context?, locationResult: LocationResult
) {
    // A null context draws nothing.
    context?.also {
        addCircle(
            CircleOptions()
                .center(currentLocation)
                .radius(locationResult.lastLocation?.accuracy?.toDouble() ?: 0.0)
                .fillColor(ContextCompat.getColor(it, ColorRes.locationAccuracyCircle))
                .strokeColor(ContextCompat.getColor(it, ColorRes.locationAccuracyCircle))
        )
    }
}

fun GoogleMap.centerMarker(coordinates: LatLng, context: Context?) {
    // With a null context, neither a marker is added nor the camera moved.
    context?.also {
        addMarker(
            MarkerOptions()
                .position(coordinates)
                .icon(MarkerIcons.create(it, AppDrawables.mapLocationMarker)))
        // The camera jumps without animation to the marker at zoom level 17.
        moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                coordinates,
                17f
            )
        )
    }
}

/**
 * A null LatLng is geocoded as latitude 0, longitude 0, and at most one address is asked for.
 */
fun reverseGeocode(
    context: Context,
    lng: LatLng?,
    networkCheckerGeocodeListener: LocationPickerListener
) {
    val geocoder = Geocoder(context, Locale.getDefault())
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        geocoder.getFromLocation(
            lng?.latitude ?: 0.0,
            lng?.longitude ?: 0.0,
            1
        ) { onReverseGeocoded(networkCheckerGeocodeListener, it) }
    } else {
        geocodeSync(geocoder, lng, networkCheckerGeocodeListener)
    }
}

private fun onReverseGeocoded(
    networkCheckerGeocodeListener: LocationPickerListener,
    list: MutableList<Address>
) {
    networkCheckerGeocodeListener.onAddressesFound(list)
}

@Suppress("DEPRECATION")
fun geocodeSync(
    geocoder: Geocoder,
    lng: LatLng?,
    networkCheckerGeocodeListener: LocationPickerListener
) {
    // This blocks the calling thread. An IOException from the geocoder is not caught here and
    // reaches the caller of reverseGeocode.
    val addresses = geocoder.getFromLocation(
        lng?.latitude ?: 0.0,
        lng?.longitude ?: 0.0,
        1
    )
    // A null result means the listener is not called at all.
    addresses?.apply {
        networkCheckerGeocodeListener.onAddressesFound(this)
    }
}

@Suppress("DEPRECATION")
fun geocodeAddress(
    address: String,
    context: Context,
    networkCheckerGeocodeListener: LocationPickerListener
) {
    val geocoder = Geocoder(context, Locale.getDefault())
    // The IOException catch covers the blocking path. On Android 13 and later, errors arrive
    // through onError instead, and both lead to refreshPlaceDetails.
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(
                address,
                1,
                object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        onGeocodedAddress(networkCheckerGeocodeListener, addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        networkCheckerGeocodeListener.refreshPlaceDetails()
                    }
                }
            )
        } else {
            // let is applied to a possibly null address, so no match still calls
            // onMapLocationSelected, with LatLng(0.0, 0.0).
            fetchAddresses(geocoder, address)?.firstOrNull().let {
                networkCheckerGeocodeListener.onMapLocationSelected(
                    LatLng(it?.latitude ?: 0.0, it?.longitude ?: 0.0)
                )
            }
        }
    } catch (e: IOException) {
        networkCheckerGeocodeListener.refreshPlaceDetails()
    }
}

private fun onGeocodedAddress(
    networkCheckerGeocodeListener: LocationPickerListener, list: MutableList<Address>
) {
    // An empty list likewise reports LatLng(0.0, 0.0) instead of an error.
    list.firstOrNull().let {
        networkCheckerGeocodeListener.onMapLocationSelected(
            LatLng(
                it?.latitude ?: 0.0,
                it?.longitude ?: 0.0
            )
        )
    }
}

@Suppress("DEPRECATION")
fun fetchAddresses(geocoder: Geocoder, strAddress: String): List<Address>? =
    geocoder.getFromLocationName(strAddress, 1)

fun searchPlaces(
    query: String,
    placesSuggestionsCallback: PlacesSuggestionsCallback,
    token: AutocompleteSessionToken,
    placesClient: PlacesClient
) {
    // Predictions are limited to establishments in country code "MY". The session token ties
    // together the queries of one search session.
    placesClient.findAutocompletePredictions(
        FindAutocompletePredictionsRequest.builder()
            .setCountries("MY")
            .setTypesFilter(listOf("establishment"))
            .setQuery(query)
            .setSessionToken(token)
            .build()
    )
        .addOnSuccessListener {
            placesSuggestionsCallback.handleResponse(it)
        }
        .addOnFailureListener { exception ->
            if (exception is ApiException) {
                // Only ApiException failures reach the callback. Other exceptions are ignored.
                placesSuggestionsCallback.handleError(exception)
            }
        }
}
