package inbox

import android.app.Application
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * The inbox screen's view model: the messages are stored on the device, so no token call is made.
 */
class InboxViewModel(application: Application, dataManager: ApiFacade) : BaseViewModel(application, dataManager) {
    override lateinit var navigator: AcquisitionNavigator

    fun init(navigator: AcquisitionNavigator) {
        this.navigator = navigator
    }

    override fun onPrepaidToken(token: MicroserviceToken) {}

    override fun onPostpaidToken(token: MicroserviceToken) {}
}
