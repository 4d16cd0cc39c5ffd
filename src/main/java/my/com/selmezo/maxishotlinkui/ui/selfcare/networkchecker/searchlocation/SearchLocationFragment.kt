/*
 * Serves as the navigator of SearchLocationViewModel: the field's search action hands the typed
 * text to the view model, which calls back here to clear the field, run the places query with its
 * session token and client, go back or deliver a pick. A picked prediction is stored as a
 * saved-state value, and then this screen is popped.
 */
package my.com.selmezo.maxishotlinkui.ui.selfcare.networkchecker.searchlocation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.WhiteStatusBindingFragment
import app.binding.adapters.setSavedStateValue
import app.location.searchPlaces
import app.searchlocation.SearchLocationNavigator
import app.searchlocation.SearchLocationViewModel
import app.ui.binding.TextInputBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import my.com.selmezo.maxishotlinkui.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The place search of a saved location: typing searches the places service, and the picked
 * prediction goes back to the screen below under "autocompletePrediction".
 */
class SearchLocationFragment : WhiteStatusBindingFragment<TextInputBinding, SearchLocationViewModel>(),
    SearchLocationNavigator {

    private val searchLocationViewModel: SearchLocationViewModel by viewModel()
    override fun provideViewModel() = searchLocationViewModel

    override fun getLayoutId() = R.layout.fragment_search_location

    override fun isBottomBarVisible() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the editor listener below is attached, so a search submitted from the field
        // already finds this fragment as the view model's navigator.
        searchLocationViewModel.navigator = this
        // The keyboard's search action searches the text at any length.
        binding.inputText.setOnEditorActionListener { field, _, _ ->
            searchLocationViewModel.onSearchSubmit(field.text.toString())
            // Returning true marks the editor action as handled, so the keyboard's default
            // handling of the action is not also run.
            true
        }
    }

    override fun clearSearch() {
        binding.inputText.text.clear()
    }

    override fun goBack() {
        findNavController().popBackStack()
    }

    override fun findPredictions(query: String, token: AutocompleteSessionToken, placesClient: PlacesClient) {
        searchPlaces(query, searchLocationViewModel, token, placesClient)
    }

    override fun openPrediction(prediction: AutocompletePrediction) {
        // The value is written first and the pop comes after it, so the screen below can read the
        // pick under the same key once it shows again.
        setSavedStateValue("autocompletePrediction", prediction)
        findNavController().popBackStack()
    }
}
