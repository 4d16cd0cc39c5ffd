package needhelp

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import actions.ItemHandler
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * The help screen of the landing page, reached before login: it only relays the taps on its two
 * links to the screen. Its binding (ListItemBinding10) reads it as an ItemHandler: the heading, the
 * help page row and the call row.
 */
class NeedHelpViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager),
    ItemHandler {

    override val title = MutableLiveData<String?>(context.getString(R.string.need_help_description))

    override lateinit var navigator: NeedHelpNavigator
        private set

    fun setNavigator(navigator: NeedHelpNavigator) {
        this.navigator = navigator
    }

    // The screen shows nothing of the account, so a stored token changes nothing here.
    override fun onPrepaidToken(token: MicroserviceToken) = Unit

    override fun onPostpaidToken(token: MicroserviceToken) = Unit

    // Reached before login, as the landing page is: a signed-out user stays on it.
    override fun navigateToLoginIfNotLoggedIn() = Unit

    fun onHelpClick(view: View) {
        navigator.openUrl()
    }

    fun onCallClick(view: View) {
        navigator.callPhoneNumber(application.getString(R.string.need_help_customer_care_number))
    }

    override fun onOpenClick(view: View) = onHelpClick(view)

    override fun onShareClick(view: View) = onCallClick(view)

    // The help screen has no third or fourth link.
    override fun onEditClick(view: View) = Unit

    override fun onDeleteClick(view: View) = Unit
}
