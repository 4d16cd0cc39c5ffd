/*
 * Drives a screen for saving, replacing or removing one favourite network-checker location, with
 * the work done by SaveLocationViewModel and its outcomes handled here. onViewCreated loads the
 * location passed in navigation arguments, registers this fragment as the view model's navigator
 * and listens for results posted back to this destination. A place picked on another screen comes
 * back through the saved state handle, and a point picked on the map arrives through
 * onMapLocationSelected; both update the view model's selected location. Dialog tags route confirm
 * answers to a delete or a replace-and-save, and a successful save flags the network checker to
 * reload before navigating back.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.networkchecker.savelocation

import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.observeNavEntry
import android.location.Address
import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.ResultListener
import app.base.WhiteStatusBindingFragment
import app.ui.binding.SpinnerFormBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import app.favouritelocation.HelpView
import app.favouritelocation.SaveLocationFragmentArgs
import app.favouritelocation.SaveLocationViewModel
import location.LocationPickerListener
import app.location.geocodeAddress
import app.location.getSelectedLocationToReplace
import my.com.selmezo.hotlink.model.FavouriteLocation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.MemoryStore
import resources.R
import app.util.SnackbarHelper
import java.util.Locale

class SaveLocationFragment : WhiteStatusBindingFragment<SpinnerFormBinding, SaveLocationViewModel>(), HelpView,
    ResultListener, LocationPickerListener {

    private val saveLocationViewModel: SaveLocationViewModel by viewModel()
    override fun provideViewModel() = saveLocationViewModel

    private val args: SaveLocationFragmentArgs by navArgs()
    private val removeDialogTag: String = "DIALOG_REMOVE_LOCATION"
    private val replaceDialogTag: String = "DIALOG_REPLACE_LOCATION"
    /**
     * Set only by setPrediction; showRetry uses it to choose between geocoding this prediction and
     * fetching place details again.
     */
    private var selectedPrediction: AutocompletePrediction? = null


    /**
     * Returns this same instance.
     */
    val fragment: SaveLocationFragment
        get() = this

    /**
     * Logs the removal click, then asks for confirmation; the answer comes back to
     * onDialogPositive or onDialogCancel tagged with removeDialogTag.
     */
    override fun showCartEmpty() {
        AnalyticsEvents.logEvent(
            eventName = "click_icon",
            eventCategory = "Network Checker",
            eventAction = "Removal Icon",
            eventLabel = "Saved Location"
        )
        dialogLauncher.showPrompt(
            getString(R.string.text_removefavouritelocation),
            getString(R.string.removefavouritelocation_hint),
            getString(R.string.text_yes),
            getString(R.string.text_cancel),
            removeDialogTag
        )
    }

    override fun onDialogPositive(dialogTag: String) {
        when (dialogTag) {
            removeDialogTag -> {
                // The label carries the view model's selected position, so position 2 gives
                // "Location 2"; Locale.US keeps the digit format fixed whatever the device locale.
                AnalyticsEvents.logEvent(
                    eventName = "network_edit",
                    eventCategory = "Network Checker",
                    eventAction = "Remove Location",
                    eventLabel = String.format(Locale.US, "Location %1\$d", saveLocationViewModel.selectedPosition)
                )
                saveLocationViewModel.deleteLocation()
            }
            replaceDialogTag -> {
                // Does nothing when no location is waiting to be replaced.
                getSelectedLocationToReplace()?.let {
                    AnalyticsEvents.logEvent(
                        eventName = "network_edit",
                        eventCategory = "Network Checker",
                        eventAction = "Replace Location",
                        eventLabel = it.type
                    )

                    // transfer existing data to new location
                    saveLocationViewModel.selectedLocation.value?.type = it.type
                    // Copying type and id onto the current location before saving makes the save
                    // apply to that existing entry; the stored replacement target is then cleared
                    // so it is not used again.
                    saveLocationViewModel.selectedLocation.value?.userFavoriteLocationId = it.userFavoriteLocationId
                    saveLocationViewModel.setLocation(saveLocationViewModel.selectedLocation.value)
                    saveLocationViewModel.saveLocation()
                    MemoryStore.remove("selectedLocationToReplace")
                }
            }
        }
    }

    /**
     * Sets the reload flag before leaving, so the network checker sees it when it shows its list
     * again.
     */
    override fun showMessage(snackbarMessage: String) {
        //flag to reload the saved locations in network checker fragment
        MemoryStore.put("refreshNetworkCheckerSavedLocations", true)
        SnackbarHelper.showMessage(binding, this, snackbarMessage)

        // In replace mode this screen is popped and the network checker is opened anew; otherwise
        // the back stack is popped down to networkCheckerFragment, which stays on the stack.
        if (saveLocationViewModel.selectedLocation.value?.replaceLocation == true) {
            findNavController().popBackStack()
            findNavController().navigate(R.id.dest_network_checker)
        } else {
            findNavController().popBackStack(R.id.networkCheckerFragment, false)
        }
    }

    /**
     * Opens the disambiguation screen through clearList.
     */
    override fun hideKeyboard() {
        clearList()
    }

    /**
     * Re-try fetching the place details of the selected location
     */
    override fun refreshPlaceDetails() {
        val prediction: FavouriteLocation? = saveLocationViewModel.selectedLocation.value
        // Passes an empty string when there is no selected location or it has no place id.
        saveLocationViewModel.fetchPlaceDetails(prediction?.placeId ?: "")
    }

    /**
     * Applies a prediction passed back through the saved state handle
     */
    override fun onResult(savedStateHandle: SavedStateHandle) {
        // The prediction is applied on the UI thread, and the key is removed so the same result is
        // not applied again the next time results are read.
        savedStateHandle.get<AutocompletePrediction>("autocompletePrediction")?.let {
            activity?.runOnUiThread {
                it.setPrediction(this)
            }
            savedStateHandle.remove<AutocompletePrediction>("autocompletePrediction")
        }
    }

    /**
     * Leaves the screen by popping this destination; onBackPressed also goes through here.
     */
    override fun showLoading() {
        findNavController().popBackStack()
    }

    /**
     * Asks whether to replace an existing location; a yes is handled in onDialogPositive, a no or
     * cancel in onDialogCancel.
     */
    override fun refreshList() {
        context?.let {
            dialogLauncher.showConfirmDialog(
                it.getString(R.string.text_location_update_error),
                it.getString(R.string.repeatLocationExceptionMessage),
                it.getString(R.string.text_yes),
                it.getString(R.string.text_no),
                replaceDialogTag
            )
        }
    }

    /**
     * Geocoding started from showRetry reports here, so its results are not used.
     */
    override fun onAddressesFound(addresses: MutableList<out Address>) {
        // nothing to do for now
    }

    override fun getLayoutId() = R.layout.fragment_save_location

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the navigator is set and results are observed, so any callback finds a
        // selected location in place.
        saveLocationViewModel.setLocation(args.favouriteLocation, args.locationPosition)
        saveLocationViewModel.navigator = this
        observeNavEntry(R.id.saveLocationFragment, this)
    }

    override fun isBottomBarVisible() = false

    /**
     * Handles back presses by leaving the screen
     */
    override fun onBackPressed(): Boolean {
        showLoading()
        return true
    }

    /**
     * Navigate to disambiguation screen
     */
    override fun clearList() {
        findNavController().navigate(R.id.dest_location_ambiguity)
    }

    override fun showRetry() {
        // Once a prediction has been picked, its full text is geocoded; before that, place details
        // are fetched again for the stored place id.
        if (selectedPrediction != null) {
            context?.let { context ->
                geocodeAddress(selectedPrediction?.getFullText(null).toString(), context, this)
            }

        } else {
            val prediction: FavouriteLocation? = saveLocationViewModel.selectedLocation.value
            val placeId = prediction?.placeId ?: ""
            saveLocationViewModel.fetchPlaceDetails(placeId)
        }
    }

    override fun onDialogCancel(dialogTag: String) {
        super.onDialogCancel(dialogTag)
        // Turning down a replacement leaves the screen without saving.
        if (dialogTag == replaceDialogTag) {
            findNavController().popBackStack()
        }

    }

    override fun onMapLocationSelected(latLng: LatLng) {
        activity?.runOnUiThread {
            latLng.setLatLng(this)
        }
    }


    companion object {
        /**
         * Writes the coordinates as strings onto the current location, then saves; when there is
         * no current location the writes are skipped but saveLocation is still called.
         */
        private fun LatLng.setLatLng(fragment: SaveLocationFragment) {
            fragment.saveLocationViewModel.selectedLocation.value?.latitude = this.latitude.toString()
            fragment.saveLocationViewModel.selectedLocation.value?.longitude = this.longitude.toString()
            fragment.saveLocationViewModel.saveLocation()
        }

        /**
         * Builds a new FavouriteLocation from the prediction's secondary text and place id,
         * keeping the current type, id and replace flag; a missing type becomes "" and a missing
         * id becomes 0.
         */
        private fun AutocompletePrediction.setPrediction(fragment: SaveLocationFragment) {
            fragment.selectedPrediction = this
            val location = this.getSecondaryText(null).toString()
            val currentLocation: FavouriteLocation? = fragment.saveLocationViewModel.selectedLocation.value
            val type = currentLocation?.type ?: ""
            val userFavLocationId: Int = currentLocation?.userFavoriteLocationId ?: 0
            val placeId = this.placeId
            val replaceLocation = currentLocation?.replaceLocation
            val favoriteLocation = FavouriteLocation(
                location,
                type, "", "", userFavLocationId,
                placeId, replaceLocation
            )
            fragment.saveLocationViewModel.setLocation(favoriteLocation)
        }
    }
}
