/*
 * Holds the prompt texts and the selected saved location for ReplaceLocationDialog. applyPrompt
 * fills the four LiveData texts, and the two click handlers forward to the navigator that the
 * dialog sets. The location adapter reports taps through updateSelectedLocation.
 */
package replacelocation

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.ApiFacade
import app.dialog.BaseDialogViewModel
import app.location.getSavedNetworkLocations
import my.com.selmezo.hotlink.model.FavouriteLocation
import my.com.selmezo.hotlink.modelbau.PromptDialog

class ReplaceLocationViewModel(context: Application, dataManager: ApiFacade) : BaseDialogViewModel(
    context,
    dataManager
), ReplaceLocationItemNavigator {

    override lateinit var navigator: ReplaceLocationNavigator
    val titleText = MutableLiveData("")
    val messageText = MutableLiveData("")
    val negativeLabel = MutableLiveData("")
    val positiveLabel = MutableLiveData("")
    /**
     * Read once, when the view model is created.
     */
    val locations = getSavedNetworkLocations()
    private val count = MutableLiveData<Int>(0)
    /**
     * Defaults to the first saved location. It is null when the list is null or empty, and in that
     * case the dialog stores nothing in MemoryStore.
     */
    var selectedLocation: FavouriteLocation? = locations?.firstOrNull() as FavouriteLocation?
        private set

    fun onNegativeClick(view: View) {
        navigator.onCancelled()
    }

    fun onPositiveClick(view: View) {
        navigator.onConfirmed()
    }

    fun applyPrompt(promptDialog: PromptDialog) {
        this.titleText.value = promptDialog.title
        this.messageText.value = promptDialog.message
        this.negativeLabel.value = promptDialog.negative
        this.positiveLabel.value = promptDialog.positive
    }


    /**
     * Only changes the stored choice; the adapter handles row highlighting itself.
     */
    override fun updateSelectedLocation(favouriteLocation: FavouriteLocation) {
        selectedLocation = favouriteLocation
    }
}
