package app.searchlocation

import app.base.AcquisitionNavigator
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * The location search screen as SearchLocationViewModel drives it: clearing the field, leaving,
 * running a place search and opening the picked suggestion.
 */
interface SearchLocationNavigator : AcquisitionNavigator {
    fun clearSearch()
    fun goBack()
    fun findPredictions(query: String, token: AutocompleteSessionToken, placesClient: PlacesClient)
    fun openPrediction(prediction: AutocompletePrediction)
}
