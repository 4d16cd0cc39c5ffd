package app.base

import android.app.Application
import analytics.TrackableScreen
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken

/**
 * A base view model that is also a trackable screen. Its screens serve prepaid users: a prepaid
 * token makes the screen ready, a postpaid one is reported as a token error.
 */
abstract class ConfigurableViewModel(application: Application, dataManager: ApiFacade) : BaseViewModel(application, dataManager), TrackableScreen {
    override fun onPrepaidToken(token: MicroserviceToken) = onTokenReady(token)

    override fun onPostpaidToken(token: MicroserviceToken) = onTokenError(token)

    open fun onTokenReady(token: MicroserviceToken) {}

    open fun onTokenError(token: MicroserviceToken) {}
}
