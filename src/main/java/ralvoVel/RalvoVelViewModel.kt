/*
 * Holds the title and location list for the deal-locations screen. init must run first: it stores
 * the navigator that onBackClick uses and publishes the title and list to LiveData for the view.
 * Both token callbacks from the base class have empty bodies here.
 */
package ralvoVel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.DealDetails
import my.com.selmezo.hotlink.model.MicroserviceToken

class RalvoVelViewModel(
        context: Application,
        dataManager: ApiFacade
) : BaseViewModel(context, dataManager) {

    override fun onPrepaidToken(token: MicroserviceToken) {

    }

    override fun onPostpaidToken(token: MicroserviceToken) {

    }

    val locationsLiveData = MutableLiveData<List<DealDetails.Location>>()

    val titleLiveData = MutableLiveData("")

    /**
     * Reading navigator before init or setNavigator throws, because the lateinit field is still
     * unset. The setter is private, so only setNavigator assigns it.
     */
    override lateinit var navigator: RalvoVelNavigator
        private set

    fun onBackClick(view: View) {
        navigator.navigateBack()
    }


    fun setNavigator(navigator: RalvoVelNavigator) {
        this.navigator = navigator
    }

    fun init(
            navigator: RalvoVelNavigator,
            title: String,
            locations: List<DealDetails.Location>
    ) {
        setNavigator(navigator)
        titleLiveData.value = title
        locationsLiveData.value = locations
    }
}
