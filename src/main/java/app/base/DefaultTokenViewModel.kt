/*
 * Gives view models empty prepaid and postpaid callbacks, so checkLoggedInState only records the
 * number, processes deep links and redirects to login for them.
 */
package app.base

import android.app.Application
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken

abstract class DefaultTokenViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {
    override fun onPostpaidToken(token: MicroserviceToken) {}
    override fun onPrepaidToken(token: MicroserviceToken) {}
}
