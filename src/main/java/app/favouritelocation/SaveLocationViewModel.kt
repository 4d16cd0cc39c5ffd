/*
 * Backs the save-location screen: setLocation loads a FavouriteLocation into LiveData fields bound
 * to the form, and the save, delete and place-details actions each launch a use case whose
 * listener reports through the navigator. The token arrives through onPostpaidToken or
 * onPrepaidToken, and each network action returns early until one of them has run. A place
 * lookup's listener writes coordinates into the selected location and then calls saveLocation, so
 * one place id can lead to a save. deleteLoading and saveLocationLoading are handed to listeners
 * as their loading callbacks.
 */
package app.favouritelocation

import android.app.Application
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.FeedbackManager
import app.binding.adapters.launchLegacyUseCase
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ResultPresenter
import app.callback2.TokenPresenter
import app.location.getCheckLabels
import app.location.getGoogleApiKey
import app.location.getSavedNetworkLocations
import app.preferences.MemoryStore
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.FavouriteLocation
import my.com.selmezo.hotlink.model.GeocodingFromLatLongResponse
import my.com.selmezo.hotlink.model.MicroserviceToken

class SaveLocationViewModel(context: Application, dataManager: ApiFacade) :
	BaseViewModel(context, dataManager) {

	private val app: Application = context
	override lateinit var navigator: HelpView
	private lateinit var token : MicroserviceToken
	/**
	 * Labels for the type picker; setLocation looks up a location's type here to set
	 * typeIndexLiveData.
	 */
	val types = getCheckLabels(context)

	val selectedLocation = MutableLiveData<FavouriteLocation>()
	val locationName = MutableLiveData("")
	val typeLiveData = MutableLiveData("")
	val typeIndexLiveData = MutableLiveData(0)
	val deleteLoading = MutableLiveData(0)
	val saveLocationLoading = MutableLiveData(0)
	/**
	 * Index given to setLocation, or -1 when none or null was passed.
	 */
	var selectedPosition = -1
		private set
	val hasType = MutableLiveData(false)

	override fun onPostpaidToken(token: MicroserviceToken) {
		this.token = token

		// With a replacement location and at least two saved locations the navigator refreshes its
		// list; a null saved list counts as zero.
		if (selectedLocation.value?.replaceLocation == true) {
			getSavedNetworkLocations()?.size.apply {
				if ((this ?: 0) >= 2) {
					navigator.refreshList()
				}
			}
		}

		// Any stored popUptoFragment entry, whatever its value, makes the navigator clear its
		// list.
		if (MemoryStore.get("popUptoFragment") != null) {
			navigator.clearList()
		}
	}
	/**
	 * Same steps as onPostpaidToken, for the prepaid token.
	 */
	override fun onPrepaidToken(token: MicroserviceToken) {
		this.token = token

		if (selectedLocation.value?.replaceLocation == true) {
			getSavedNetworkLocations()?.size.apply {
				if ((this ?: 0) >= 2) {
					navigator.refreshList()
				}
			}
		}

		if (MemoryStore.get("popUptoFragment") != null) {
			navigator.clearList()
		}
	}

	fun deleteLocation() {
		// The lateinit check keeps this from touching token before a token callback has set it.
		if (!::token.isInitialized) return

		// With no selected location no request is made; otherwise its userFavoriteLocationId is
		// deleted and progress goes to deleteLoading.
		selectedLocation.value?.apply {
			launchMicroserviceTokenWithTiming(
								this@SaveLocationViewModel,
								app,
					DeleteFavouriteLocationUseCase(
						dataManager,
						token,
										userFavoriteLocationId
					),
					DeleteLocationListener(
						token,
										deleteLoading
					)
				)
		}
	}

	fun fetchPlaceDetails(placeId: String) {
		if (!::token.isInitialized) return

		// When getGoogleApiKey returns null the lookup is skipped; otherwise the key and the app's
		// package name go to the use case.
		getGoogleApiKey(app)?.apply {
			val placeDetailsUseCase =
				PlaceDetailsUseCase(
					dataManager,
					token,
					placeId,
					this,
					"YOUR_ANDROID_CERTIFICATE_SHA1",
					app.packageName
				)

			// ReverseGeocodeListener fills in coordinates and then saves, so saveLocationLoading
			// covers the lookup as well as the save.
			launchLegacyUseCase(
				this@SaveLocationViewModel,
				app,
				placeDetailsUseCase,
				ReverseGeocodeListener(token, saveLocationLoading)
			)
		}
	}

	override fun getBaseNavigator(): HelpView {
		return navigator
	}

	fun onBackClicked(view: View) {
		navigator.showLoading()
	}

	fun onCloseClicked(view: View) {
		navigator.showCartEmpty()
	}

	fun onDismissClicked(view: View) {
		navigator.hideKeyboard()
	}

	fun onTypeSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
		// Position 0 maps to an empty type, which makes saveLocation return without saving.
		typeLiveData.value =
			if (position == 0) "" else parent.getItemAtPosition(position).toString()
	}

	fun onSaveClicked(view: View) {
		// The event is tracked before validation, so it fires even when the save stops below.
		AnalyticsEvents.trackEvent("network_add", "Network Checker", "Save", typeLiveData.value.toString())
		// check for required fields and perform necessary action
		if (selectedLocation.value?.latitude.isNullOrEmpty() || selectedLocation.value?.longitude.isNullOrEmpty()) {
			// No selected location, or one missing latitude or longitude, ends here with the retry
			// view.
			navigator.showRetry()
			return
		}

		saveLocation()
	}

	fun saveLocation() {
		// An empty type ends the save silently; name and type are written into the selected
		// location before the token check, so they change even when no request follows.
		if (typeLiveData.value.isNullOrEmpty()) return
		selectedLocation.value?.name = locationName.value ?: ""
		selectedLocation.value?.type = typeLiveData.value ?: ""
		if (!::token.isInitialized) return

		selectedLocation.value?.apply {

			launchMicroserviceTokenWithTiming(
				this@SaveLocationViewModel,
				app,
				SaveFavouriteLocationUseCase(
					dataManager,
					token,
					this
				),
				SaveLocationListener(
					token,
					saveLocationLoading
				)
			)
		}
		// Reached only after the token check, even when there is no selected location to save.
		FeedbackManager().trackActivity(app, "afterAddlocation", token)
	}

	fun setLocation(location: FavouriteLocation?, index: Int? = -1) {
		selectedPosition = index ?: -1
		// hasType is false for a null location or an empty type; a null location leaves the other
		// fields unchanged.
		hasType.value = !location?.type.isNullOrEmpty()
		location?.apply {
			selectedLocation.value = this
			locationName.value = this.name
			if (this.type.isNotEmpty()) {
				// indexOf yields -1 when the stored type is not among the labels.
				typeIndexLiveData.value = types.indexOf(this.type)
				typeLiveData.value = this.type
			}
		}
	}

	/**
	 * Listeners
	 */
	inner class ReverseGeocodeListener(token : MicroserviceToken, loadingCallback :  MutableLiveData<Int>) : ResultPresenter<GeocodingFromLatLongResponse>(navigator, loadingCallback) {
		private var token : MicroserviceToken = token

		override fun onResult(result: GeocodingFromLatLongResponse) {
			result.apply {
				// set the selected location's coordinates
				val location = results.firstOrNull()?.geometry?.location
				// Only the first result's geometry is used; a missing lat or lng shows the
				// save-failed dialog and nothing is saved.
				if (location?.lat == null || location?.lng == null) {
					navigator.showErrorDialog(app.getString(ResourceIdsPrimary2.failed_to_save_location))
					return
				}
				// Coordinates are stored as strings, for example 3.1 becomes "3.1", then
				// saveLocation applies its own type and token checks.
				selectedLocation.value?.latitude = (results.firstOrNull()?.geometry?.location?.lat ?: 0.0).toString()
				selectedLocation.value?.longitude = (results.firstOrNull()?.geometry?.location?.lng ?: 0.0).toString()
				saveLocation()
			}
		}

		/**
		 * Both error paths show the same save-failed message.
		 */
		override fun onError(e: Exception) {
			navigator.showErrorDialog(app.getString(ResourceIdsPrimary2.failed_to_save_location))
		}

		override fun onError(code: Int, error: String) {
			navigator.showErrorDialog(app.getString(ResourceIdsPrimary2.failed_to_save_location))
		}
	}

	inner class SaveLocationListener(token : MicroserviceToken, loadingCallback :  MutableLiveData<Int>) : TokenPresenter<FavouriteLocation>(this@SaveLocationViewModel, token, loadingCallback) {
		override var token : MicroserviceToken = token

		override fun onSuccess(result: FavouriteLocation) {
			// The replaced message needs both the replacement flag and at least two saved
			// locations; otherwise the plain added message shows.
			if (selectedLocation.value?.replaceLocation == true && (getSavedNetworkLocations()?.size ?: 0) >= 2) {
				navigator.showMessage(app.getString(ResourceIdsPrimary2.location_added_and_replaced))
				return
			}
			navigator.showMessage(app.getString(ResourceIdsPrimary2.location_added))
		}
	}

	inner class DeleteLocationListener(token : MicroserviceToken, loadingCallback :  MutableLiveData<Int>) : TokenPresenter<Boolean>(this@SaveLocationViewModel, token, loadingCallback) {
		override var token : MicroserviceToken = token

		/**
		 * The Boolean result is not inspected; any success shows the updated message.
		 */
		override fun onSuccess(result: Boolean) {
			navigator.showMessage(app.getString(ResourceIdsPrimary2.location_updated))
		}
	}
}
