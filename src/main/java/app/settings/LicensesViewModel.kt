/*
 * Forwards a view's back click to a LicensesNavigator supplied through setNavigator, and exposes
 * that object as the BaseViewModel navigator, typed as AcquisitionNavigator; both token callbacks
 * do nothing.
 */
package app.settings

import android.app.Application
import android.view.View
import app.base.AcquisitionNavigator
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken

class LicensesViewModel(
    context: Application,
    dataManager: ApiFacade
) : BaseViewModel(context, dataManager) {

    private lateinit var licensesNavigator: LicensesNavigator

    //region BaseViewModel

    override val navigator: AcquisitionNavigator get() = requireNavigator()

    //endregion

    //region Navigator

    fun requireNavigator() = licensesNavigator

    //endregion

    //region Public Interface

    fun onBackClick(view: View) {
        requireNavigator().onBackPressed()
    }

    //endregion

    fun setNavigator(navigator: LicensesNavigator) {
        // Must be called before onBackClick or any read of navigator, because until then the
        // lateinit field throws on access.
        this.licensesNavigator = navigator
    }

    //region BaseViewModel

    override fun onPrepaidToken(token: MicroserviceToken) {}

    override fun onPostpaidToken(token: MicroserviceToken) {}

    //endregion
}
