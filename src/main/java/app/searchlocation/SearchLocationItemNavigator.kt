package app.searchlocation

import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Receives the tap on a place suggestion in the location search list.
 */
interface SearchLocationItemNavigator {
    fun selectPrediction(prediction: AutocompletePrediction)
}
