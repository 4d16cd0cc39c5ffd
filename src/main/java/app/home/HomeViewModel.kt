package app.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * View model of the home screen. The home binding reads serviceStatus for its toolbar, and a
 * promo card shows itself through showOfferLink.
 */
class HomeViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {

    /**
     * An offer the home screen links to: its title, the deeplink it opens and its banner.
     */
    data class OfferLink(val title: String, val deeplink: String, val bannerRes: Int)

    private val serviceStatusLive = MutableLiveData(false)

    /**
     * The last offer a promo card showed; null until one does.
     */
    val offerLink = MutableLiveData<OfferLink?>()

    /**
     * This must be set before a token arrives, or the lateinit access throws.
     */
    private lateinit var screenNavigator: AcquisitionNavigator
    override val navigator: AcquisitionNavigator get() = screenNavigator

    fun setNavigator(navigator: AcquisitionNavigator) {
        this.screenNavigator = navigator
    }

    /**
     * True once a signed-in line answers with a token; the toolbar then shows its status image.
     */
    fun getServiceStatus(): LiveData<Boolean> = serviceStatusLive

    fun showOfferLink(title: String, deeplink: String, bannerRes: Int) {
        offerLink.value = OfferLink(title, deeplink, bannerRes)
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        serviceStatusLive.value = true
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        serviceStatusLive.value = true
    }
}
