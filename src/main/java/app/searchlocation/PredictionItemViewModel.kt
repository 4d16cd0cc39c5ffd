/*
 * Wraps one Places autocomplete prediction for a list row, exposing its primary and secondary
 * text, both read once at construction, and routing a row click to the adapter's
 * onPredictionSelected.
 */
package app.searchlocation

import android.text.SpannableString
import android.view.View
import androidx.lifecycle.ViewModel
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PredictionItemViewModel(
    private val searchLocationAdapter: SearchLocationAdapter,
    private val autocompletePrediction: AutocompletePrediction
) : ViewModel() {

    /**
     * Null means no style is applied to matched substrings.
     */
    private val primaryText: SpannableString = autocompletePrediction.getPrimaryText(null)
    private val secondaryText: SpannableString = autocompletePrediction.getSecondaryText(null)

    fun getPrimaryText() = primaryText
    fun getSecondaryText() = secondaryText

    fun onClick(view: View) {
        searchLocationAdapter.onPredictionSelected(autocompletePrediction)
    }

}
