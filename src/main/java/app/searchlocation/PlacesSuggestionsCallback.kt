package app.searchlocation

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/**
 * Receives the outcome of a place search: the autocomplete predictions, or the API's error.
 */
interface PlacesSuggestionsCallback {
    fun handleResponse(response: FindAutocompletePredictionsResponse)

    fun handleError(exception: ApiException)
}
