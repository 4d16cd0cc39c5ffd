/*
 * Backs a place-search screen: typed text is debounced, and once settled with at least
 * minInputChars characters it asks the navigator to fetch Places autocomplete predictions. The
 * response or error comes back through handleResponse or handleError. Places is set up only from a
 * prepaid or postpaid token hook and only when an API key is found, so searches before then are
 * dropped. Minimum length, maximum length and debounce come from a stored JSON config, with
 * defaults of 3, 35 and 500 ms. One session token is shared by every query from this view model,
 * and picking a row forwards the prediction to the navigator.
 */
package app.searchlocation

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.binding.adapters.DebouncedTextChangeListener
import app.location.getGoogleApiKey
import app.preferences.PreferenceStore
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.Locale
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.NetworkCheckerPlacesAutocompleteLimit

class SearchLocationViewModel(private val context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager),
    DebouncedTextChangeListener,
    PlacesSuggestionsCallback,
    SearchLocationItemNavigator {

    val clearButtonVisible = MutableLiveData<Boolean>(false)

    val predictionCount = MutableLiveData<Int>(0)
    val predictions = MutableLiveData<List<AutocompletePrediction>>()
    private val searchText = MutableLiveData<String>("")
    val noResults = MutableLiveData<Boolean>(false)
    /**
     * Decoded once at construction; a decode that throws IllegalArgumentException leaves it null,
     * so each limit below takes its default.
     */
    val networkLimit: NetworkCheckerPlacesAutocompleteLimit? =
        PreferenceStore.getString(context, "placesAutocomplete", "").let { json ->
            try {
                Json.decodeFromString(NetworkCheckerPlacesAutocompleteLimit.serializer().nullable, json)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    private val sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    override lateinit var navigator: SearchLocationNavigator
    var minInputChars = networkLimit?.min_input_char ?: 3
        private set
    var maxInputChars = networkLimit?.max_input_char ?: 35
        private set
    var debouncePeriod = networkLimit?.debounce_period ?: 500L

    private var placesClient: PlacesClient? = null

    override fun getBaseNavigator(): SearchLocationNavigator = navigator

    fun onClearClick(view: View) {
        navigator.clearSearch()
        clearButtonVisible.value = false
    }

    fun onBackClick(view: View) {
        navigator.goBack()
    }

    override fun onTextSettled(text: String) {
        updateState(text)
        // Example: with the default minimum of 3, settled text of 2 characters only resets state,
        // while 3 or more also triggers a lookup.
        if (text.length >= minInputChars) placesClient?.let {
                navigator.findPredictions(text, sessionToken, it)
        }
    }

    fun onSearchSubmit(text: String) {
        updateState(text)
        // Submitting skips the minimum-length check, so even short text is looked up once a client
        // exists.
        placesClient?.let {
            navigator.findPredictions(text, sessionToken, it)
        }
    }

    private fun updateState(text: String) {
        clearButtonVisible.value = text.isNotEmpty()
        noResults.value = false
        // Clears old results only when some are shown, avoiding a LiveData update when the list is
        // already empty or unset.
        if (predictions.value?.isNotEmpty() == true) predictions.value = listOf()
    }

    private fun initPlaces() {
        getGoogleApiKey(context)?.let {
            // Places.initialize runs only on the first call, but each call that finds a key
            // creates a new client.
            if (!Places.isInitialized()) Places.initialize(context, it, Locale.US)
            placesClient = Places.createClient(context)
        }
    }

    override fun handleError(error: ApiException) {
        // A failed lookup is shown as the no-results state.
        noResults.value = true
    }

    override fun onTextTyped(text: String) {
        // Raw keystrokes only reset state; lookups wait for onTextSettled.
        updateState(text)
    }

    override fun onPostpaidToken(postPaidToken: MicroserviceToken) {
        initPlaces()
    }

    override fun onPrepaidToken(prepaidToken: MicroserviceToken) {
        initPlaces()
    }

    override fun selectPrediction(prediction: AutocompletePrediction) {
        navigator.openPrediction(prediction)
    }

    override fun handleResponse(placesSuggestions: FindAutocompletePredictionsResponse) {
        // An empty response sets the no-results state and also replaces any shown predictions with
        // the empty list.
        noResults.value = placesSuggestions.autocompletePredictions.isEmpty()
        predictions.value = placesSuggestions.autocompletePredictions
    }
}
