/*
 * Drives the network checker screen: it looks up outages near a chosen coordinate, resolves places
 * and the current position through geocoding calls, and loads the user's saved locations. Every
 * request needs the microservice token that arrives through onPrepaidToken or onPostpaidToken, so
 * nothing is fetched before one of them has run. Each request is launched through
 * ViewModelExtensions with an inner callback class that writes its result back into this model's
 * LiveData fields and, where needed, calls the navigator. Saving a location is a chain: reverse
 * geocoding fills placeId, then the saved-location count decides which pop-up opens. The saved
 * list and some one-shot navigation flags are shared with the rest of the app through MemoryStore.
 */
package app.location

import android.app.Application
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.FeedbackManager
import app.binding.adapters.ViewModelExtensions
import app.callback2.ResultPresenter
import app.callback2.TokenPresenter
import app.favouritelocation.PlaceDetailsUseCase
import app.favouritelocation.ReverseGeocodeUseCase
import app.preferences.MemoryStore
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2
import app.util.NetworkUtils
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import my.com.selmezo.hotlink.model.CheckNetworkOutageResponse
import my.com.selmezo.hotlink.model.FavouriteLocation
import my.com.selmezo.hotlink.model.GeocodingFromLatLongResponse
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * View model of the network checker screen: checks for outages at a chosen location and keeps the saved locations.
 */
class NetworkCheckerViewModel(context: Application, dataManager: ApiFacade):
        BaseViewModel(context, dataManager), LocationSettingsListener, LandingPageQuickLinkItemNavigator {
    /**
     * Only the two token callbacks set this. Every request launched here is skipped while it is
     * null; because it is a mutable property, each request re-reads it with !! after the null
     * check.
     */
    private var token: MicroserviceToken? = null
    /**
     * Each loading field is handed to the presenter of the matching request; busy at the end of
     * the class reads locationLoading as active whenever it is above zero.
     */
    val networkOutageLoading = MutableLiveData(0)
    val favouriteLocationLoading = MutableLiveData(0)
    /**
     * Only the place-details request in saveSelectedPlace uses this, and it stays private, so the
     * view cannot observe that request's progress.
     */
    private val placeIdLoading = MutableLiveData(0)
    val locationLoading = MutableLiveData(0)
    val latLng = MutableLiveData<LatLng>()
    val title = MutableLiveData(context.getString(ResourceIdsPrimary2.network_checker_title))
    val searchText = MutableLiveData("")
    val saveEnabled = MutableLiveData(false)
    val savedLocations = MutableLiveData(listOf<FavouriteLocation>())
    var emptyState = MutableLiveData(false)
        private set
    val detailsExpanded = MutableLiveData(false)
    val alertText = MutableLiveData<String>()
    val alertColor = MutableLiveData<Int>()
    val statusText = MutableLiveData<String>()
    val actionText = MutableLiveData<String>()
    override lateinit var navigator: NetworkCheckerNavigator
    var selectedPosition: Int? = null
    var skipLocationPrompt = false
    /**
     * When this is null or empty, saving starts by reverse-geocoding latLng to fill it in; once it
     * is set, saving goes straight to checkLocationCount.
     */
    var placeId: String? = null
    /**
     * This holds the last outage response, and onTroubleshootClicked branches on its hasAlert.
     */
    var networkOutage: CheckNetworkOutageResponse? = null

    fun onStart() {
        navigator.initialiseLocationClient()
    }

    fun onStop() {
        navigator.removeLocationServices()
    }

    fun onAddLocationClicked(view: View) {
        navigator.getCurrentLocation()
    }

    fun onCheckNetworkClicked(view: View) {
        AnalyticsEvents.logScreenView("network_check", "Network Checker", "Check Network Distribution", "Location")
        // The analytics event is logged on every click, but the outage lookup runs only when both
        // a token and coordinates exist; otherwise the click does nothing more.
        if (token != null && latLng.value != null) {
            ViewModelExtensions.launchMicroserviceTokenWithTiming(this, application, NearestLocationUseCase(dataManager, token!!, latLng.value!!), NetworkOutageCallback(token!!, networkOutageLoading))
        }
    }

    fun onStatusClicked(view: View) {
        // With location service on, the prompt is shown unless skipLocationPrompt is set. With it
        // off, the model asks the navigator to enable it instead.
        if (navigator.isLocationServiceOn) {
            if (!skipLocationPrompt) {
                navigator.promptForLocationServices()
            }
        } else {
            navigator.enableLocationServices()
        }
    }

    fun onSettingsClicked(view: View) {
        AnalyticsEvents.logScreenView("click_icon", "Network Checker", "Setting Icon", "Manage Location")
        navigator.manageLocations()
    }

    fun onSaveLocationClicked(view: View) {
        AnalyticsEvents.logScreenView("network_add", "Network Checker", "Save Location", "Network Status")
        // A location with no place id is first resolved from the current coordinates;
        // PlaceIdCallback then fills placeId and runs the same count check. A null latLng makes
        // this a no-op.
        if (placeId.isNullOrEmpty()) {
            latLng.value?.run { saveCurrentLocation(this) }
        } else {
            checkLocationCount()
        }
    }

    fun onTroubleshootClicked(view: View) {
        // After an outage result with an alert, the button records the activity for feedback and
        // collapses the details instead of opening troubleshooting.
        if (networkOutage?.hasAlert == true) {
            token?.run { FeedbackManager().trackActivity(application, "afterDowntimeQuery", this) }
            detailsExpanded.value = false
        } else {
            AnalyticsEvents.logScreenView("network_troubleshoot", "Network Checker", "Troubleshoot", "Network Status")
            navigator.openNetworkCheckerTroubleshoot()
        }
    }

    fun onDismissDetailsClicked(view: View) {
        // Dismiss works in two steps: the first press collapses expanded details, and the next one
        // leaves the screen.
        if (detailsExpanded.value == true) {
            detailsExpanded.value = false
        } else {
            navigator.onBackPressed()
        }
    }

    override fun onFavouriteLocationSelected(favouriteLocation: FavouriteLocation) {
        navigator.onFavouriteSelected(favouriteLocation)
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        // Both token paths reset the shared refresh flag and drop the cached list before
        // refetching. When offline, the cache is left empty and no fetch happens.
        MemoryStore.put("refreshNetworkCheckerSavedLocations", false)
        MemoryStore.remove("networkCheckerSavedLocations")
        if (NetworkUtils.isNetworkConnected(application)) {
            fetchSavedLocations()
        }
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
        MemoryStore.put("refreshNetworkCheckerSavedLocations", false)
        MemoryStore.remove("networkCheckerSavedLocations")
        if (NetworkUtils.isNetworkConnected(application)) {
            fetchSavedLocations()
        }
    }

    override fun onLocationSettingsSatisfied(locationRequest: LocationRequest) {
        navigator.onLocationUpdate(locationRequest)
    }

    // Location updates need the permission first, asked for through the permission pop-up
    override fun onLocationPermissionMissing() {
        navigator.openLocationPermissionPopUp(false)
    }

    // Location settings are off: requestLocationUpdates itself launches the system dialog that
    // asks to turn them on, so nothing more is shown here
    override fun onLocationSettingsResolutionRequired() {
    }

    fun fetchSavedLocations() {
        if (token != null) {
            ViewModelExtensions.launchMicroserviceTokenWithTiming(this, application, FavouriteLocationsUseCase(dataManager, token!!), SavedLocationsCallback(token!!, favouriteLocationLoading))
        }
    }

    fun saveSelectedPlace(autocompletePrediction: AutocompletePrediction) {
        if (token != null) {
            // A missing API key makes this call return silently, with no error shown.
            val googleApiKey = getGoogleApiKey(application)
            if (googleApiKey != null) {
                ViewModelExtensions.launchLegacyUseCase(this, application, PlaceDetailsUseCase(dataManager, token!!, autocompletePrediction.placeId, googleApiKey, "SIGNING_CERT_SHA1_PLACEHOLDER", application.packageName), LocationCallback(token!!, placeIdLoading))
            }
        }
    }

    private fun saveCurrentLocation(lng: LatLng) {
        if (token != null) {
            val googleApiKey = getGoogleApiKey(application)
            if (googleApiKey != null) {
                ViewModelExtensions.launchLegacyUseCase(this, application, ReverseGeocodeUseCase(dataManager, token!!, lng, googleApiKey, "SIGNING_CERT_SHA1_PLACEHOLDER", application.packageName), PlaceIdCallback(token!!, locationLoading))
            }
        }
    }

    private fun checkLocationCount() {
        // At most two saved locations are allowed. With two or more saved, the error pop-up opens;
        // with one, none, or a list not yet loaded (counted as 0), the permission pop-up opens.
        if ((savedLocations.value?.size ?: 0) >= 2) {
            navigator.showCustomErrorPopUp()
        } else {
            navigator.openLocationPermissionPopUp(false)
        }
    }

    private fun updateOutageMessage(networkOutage: CheckNetworkOutageResponse) {
        // The generic unplanned message is used for "unplanned" alerts and also as the fallback
        // whenever planned details are incomplete.
        if (networkOutage.alertType == "unplanned") {
            statusText.value = application.getString(ResourceIdsPrimary2.network_checker_unplanned_outage_message)
        } else {
            // Only the first incident typed "planned" is used. For example, if its area is null
            // while both dates are present, the unplanned message is shown instead of the
            // formatted one.
            val first = networkOutage.incidents.find { it.type == "planned" }
            val startDate = first?.outageStartDateTime
            val endDate = first?.outageEndDateTime
            val location = first?.area
            statusText.value = if (startDate != null && endDate != null && location != null) {
                application.getString(ResourceIdsPrimary2.network_checker_planned_outage_message, startDate, endDate, location)
            } else {
                application.getString(ResourceIdsPrimary2.network_checker_unplanned_outage_message)
            }
        }
    }

    inner class LocationCallback(private val token: MicroserviceToken, locationLoading: MutableLiveData<Int>):
            ResultPresenter<GeocodingFromLatLongResponse>(navigator, locationLoading) {
        override fun onResult(result: GeocodingFromLatLongResponse) {
            // The first geocoding result wins. An empty result list gives LatLng(0.0, 0.0), and
            // the map still navigates to it.
            val loc = result.results.firstOrNull()?.geometry?.location
            latLng.value = LatLng(loc?.lat ?: 0.0, loc?.lng ?: 0.0)
            navigator.navigate(latLng.value!!)
        }

        override fun onError(responseCode: Int, error: String) {
            navigator.showError(application.getString(ResourceIdsPrimary2.fetch_legacy_favourites_failed))
        }

        override fun onError(e: Exception) {
            navigator.showError(application.getString(ResourceIdsPrimary2.fetch_legacy_favourites_failed))
        }
    }

    inner class PlaceIdCallback(private val token: MicroserviceToken, placeIdLoading: MutableLiveData<Int>):
            ResultPresenter<GeocodingFromLatLongResponse>(navigator, placeIdLoading) {
        override fun onResult(result: GeocodingFromLatLongResponse) {
            // A response with no results leaves placeId null, but the count check still runs, so
            // the pop-up choice does not depend on the lookup finding a place.
            placeId = result.results.firstOrNull()?.placeId
            checkLocationCount()
        }

        override fun onError(responseCode: Int, error: String) {
            navigator.showError(application.getString(ResourceIdsPrimary2.fetch_legacy_favourites_failed))
        }

        override fun onError(e: Exception) {
            navigator.showError(application.getString(ResourceIdsPrimary2.fetch_legacy_favourites_failed))
        }
    }

    inner class SavedLocationsCallback(override var token: MicroserviceToken, favouriteLocationLoading: MutableLiveData<Int>):
            TokenPresenter<List<FavouriteLocation>>(this@NetworkCheckerViewModel, token, favouriteLocationLoading) {
        override fun onResult(result: List<FavouriteLocation>) {
            // The result is copied into an ArrayList before it is cached, and emptyState is set to
            // true only for an empty list.
            savedLocations.value = result
            emptyState.value = result.isEmpty()
            MemoryStore.put("networkCheckerSavedLocations", ArrayList(result))
            MemoryStore.put("refreshNetworkCheckerSavedLocations", false)
            // These are one-shot navigation requests left in MemoryStore by other code. Each flag
            // is cleared before navigating so it fires only once, and if both are set, only the
            // first branch runs.
            when {
                MemoryStore.getOrDefault("navigateLorviZo", false) == true -> {
                    MemoryStore.put("navigateLorviZo", false)
                    navigator.openNetworkCheckerTroubleshoot()
                }
                MemoryStore.getOrDefault("navigateManageLocation", false) == true -> {
                    MemoryStore.put("navigateManageLocation", false)
                    navigator.manageLocations()
                }
            }
        }
    }

    inner class NetworkOutageCallback(override var token: MicroserviceToken, networkOutageLoading: MutableLiveData<Int>):
            TokenPresenter<CheckNetworkOutageResponse>(this@NetworkCheckerViewModel, token, networkOutageLoading) {
        override fun onResult(result: CheckNetworkOutageResponse) {
            // A new result always expands the details panel and replaces networkOutage before the
            // alert fields are filled in.
            detailsExpanded.value = true
            networkOutage = result
            AnalyticsEvents.logScreenView("network_status", "Network Checker", "Network Status",
                    if (networkOutage?.hasAlert == true) application.getString(ResourceIdsPrimary2.has_outage) else application.getString(ResourceIdsPrimary2.has_no_outage))
            // With an alert, the status text comes from updateOutageMessage and the action offers
            // recording the issue. Without one, fixed "no outage" texts are shown in green and the
            // action points to troubleshooting.
            when {
                networkOutage?.hasAlert == true -> {
                    alertText.value = application.getString(ResourceIdsPrimary2.has_outage)
                    alertColor.value = ContextCompat.getColor(application, ColorRes.pink_ff)
                    updateOutageMessage(result)
                    actionText.value = application.getString(ResourceIdsPrimary2.record_issue_for_later)
                }
                else -> {
                    alertText.value = application.getString(ResourceIdsPrimary2.has_no_outage)
                    alertColor.value = ContextCompat.getColor(application, android.R.color.holo_green_light)
                    statusText.value = application.getString(ResourceIdsPrimary2.no_outage)
                    actionText.value = application.getString(ResourceIdsPrimary2.fetch_troubleshoot)
                }
            }
        }
    }

    // The current-location panel shows its progress bar while the location is being resolved.
    val busy: LiveData<Boolean> = locationLoading.map { it > 0 }
}
