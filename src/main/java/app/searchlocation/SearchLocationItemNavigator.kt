package app.searchlocation

import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Receives the place prediction the user picked from the search results.
 */
interface SearchLocationItemNavigator {
    fun selectPrediction(prediction: AutocompletePrediction)
}
