package app.details

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.location.FavouriteLocationsUseCase
import app.location.getSavedNetworkLocations
import app.preferences.MemoryStore
import my.com.selmezo.hotlink.model.FavouriteLocation
import my.com.selmezo.hotlink.model.MicroserviceToken
import replacelocation.ReplaceLocationItemNavigator

/**
 * The network checker's saved locations. The list the checker last loaded is shown at once; it is
 * fetched again when the token comes and no list is held, or when refresh is asked for after a
 * location was saved or removed. Adding is always offered: when the slots are full, the save
 * screen asks which location to replace.
 */
class DetailsViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager), ReplaceLocationItemNavigator {

    override lateinit var navigator: DetailsNavigator

    private var token: MicroserviceToken? = null

    private val locations = MutableLiveData<List<FavouriteLocation>>(
        getSavedNetworkLocations()?.filterIsInstance<FavouriteLocation>() ?: emptyList()
    )
    // Requests in flight; the list's placeholder shows while it is positive.
    private val locationCount = MutableLiveData(0)
    private val addEnabled = MutableLiveData(true)

    override fun onPrepaidToken(token: MicroserviceToken) = onToken(token)

    override fun onPostpaidToken(token: MicroserviceToken) = onToken(token)

    private fun onToken(token: MicroserviceToken) {
        this.token = token
        if (locations.value.isNullOrEmpty()) refresh()
    }

    /**
     * Does nothing until a token has come.
     */
    fun refresh() {
        token?.let {
            launchMicroserviceTokenWithTiming(
                this, getApplication2(), FavouriteLocationsUseCase(dataManager, it),
                SavedLocationsCallback(it)
            )
        }
    }

    fun onAddLocationClick(view: View) {
        navigator.openAddLocation()
    }

    override fun updateSelectedLocation(favouriteLocation: FavouriteLocation) {
        navigator.openLocation(favouriteLocation, (locations.value?.indexOf(favouriteLocation) ?: 0) + 1)
    }

    fun getLocations(): MutableLiveData<List<FavouriteLocation>> = locations

    fun getLocationCount(): MutableLiveData<Int> = locationCount

    fun getAddEnabled(): MutableLiveData<Boolean> = addEnabled

    /**
     * Keeps the list the network checker reads in step, and clears its refresh flag.
     */
    inner class SavedLocationsCallback(token: MicroserviceToken) :
        TokenPresenter<List<FavouriteLocation>>(this@DetailsViewModel, token, locationCount) {
        override fun onSuccess(model: List<FavouriteLocation>) {
            locations.value = model
            MemoryStore.put("networkCheckerSavedLocations", ArrayList(model))
            MemoryStore.put("refreshNetworkCheckerSavedLocations", false)
        }
    }
}
