package needhelp

import android.app.Application
import android.view.View
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * The help screen of the landing page, reached before login: it only relays the taps on its two
 * links to the screen.
 */
class NeedHelpViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    override lateinit var navigator: NeedHelpNavigator
        private set

    fun setNavigator(navigator: NeedHelpNavigator) {
        this.navigator = navigator
    }

    // The screen shows nothing of the account, so a stored token changes nothing here.
    override fun onPrepaidToken(token: MicroserviceToken) = Unit

    override fun onPostpaidToken(token: MicroserviceToken) = Unit

    fun onHelpClick(view: View) {
        navigator.openUrl()
    }

    fun onCallClick(view: View) {
        navigator.callPhoneNumber(application.getString(R.string.need_help_customer_care_number))
    }
}
