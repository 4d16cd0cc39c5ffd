/*
 * Base view model for dialogs. It overrides BaseViewModel's login check and both token callbacks
 * with empty bodies, and answers false to every deeplink request, whatever the activity.
 */
package app.dialog

import android.app.Activity
import android.app.Application
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken

abstract class BaseDialogViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    override fun navigateToLoginIfNotLoggedIn() { /* do nothing */ }

    override fun onPrepaidToken(token: MicroserviceToken) { /* do nothing */ }

    override fun onPostpaidToken(token: MicroserviceToken) { /* do nothing */ }

    override fun processDeeplink(activity: Activity): Boolean {
        return false
    }
}
