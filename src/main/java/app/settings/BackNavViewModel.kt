/*
 * Backs a screen whose only action is going back. A view's back click is forwarded to a
 * LandingPageQuickLinkItemNavigator, and that same object is also returned as the BaseViewModel
 * navigator. setNavigator must run before onBackClick or any read of navigator, because the
 * lateinit field throws until it is assigned. Both token callbacks do nothing.
 */
package app.settings

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken

class BackNavViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager) {

    private lateinit var screenNavigator: LandingPageQuickLinkItemNavigator

    //region Public Interface

    val enabledState = MutableLiveData<Boolean>(false)

    fun onBackClick(view: View) {
        requireNavigator().onBackPressed()
    }

    //endregion

    //region Navigator

    fun requireNavigator() = screenNavigator

    fun setNavigator(navigator: LandingPageQuickLinkItemNavigator) {
        this.screenNavigator = navigator
    }

    //endregion

    //region BaseViewModel

    override val navigator get() = requireNavigator()

    override fun onPrepaidToken(token: MicroserviceToken) {}

    override fun onPostpaidToken(token: MicroserviceToken) {}

    //endregion
}
