package lorvizo

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import my.com.selmezo.hotlink.model.LorviZoModel

/**
 * The troubleshooting screen: the guide categories from LorviZoProvider, and the thank-you panel
 * shown instead of them once a guide has solved the problem (isLoading true hides the list's
 * footer and menu button and shows the panel). progress counts requests in flight; while it is
 * positive the panel's button is disabled and its progress bar shows.
 */
class LoadingModel(application: Application) : AndroidViewModel(application), OfferListAdapter {

    lateinit var navigator: TroubleshootNavigator

    private val items: List<LorviZoModel> = LorviZoProvider.createGuides(application)

    private val isLoading = MutableLiveData(false)

    private val title = MutableLiveData<String>()

    private val visible = MutableLiveData(true)

    private val progress = MutableLiveData(0)

    fun getItems(): List<LorviZoModel> = items

    fun getIsLoading(): MutableLiveData<Boolean> = isLoading

    fun getTitle(): MutableLiveData<String> = title

    fun getVisible(): MutableLiveData<Boolean> = visible

    fun getProgress(): MutableLiveData<Int> = progress

    /**
     * Shows the thank-you panel under the given title.
     */
    fun showThankYou(title: String) {
        this.title.value = title
        isLoading.value = true
    }

    override fun openLorviZo(lorviZo: LorviZoModel.LorviZo) = navigator.openLorviZo(lorviZo)

    // The header's close button.
    fun onItemClicked(view: View) = navigator.navigateBack()

    // The panel's main button: done, the screen is left.
    fun onCancelClick(view: View) = navigator.navigateBack()

    // The panel's second button: back to the guides.
    fun onRetryClick(view: View) {
        isLoading.value = false
    }
}
