package app.creditbalance

import android.view.View
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.ValidityPassV2
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * What the credit balance screen does for its view model: its links, the validity pass it shows
 * and the messages of a failed load.
 */
interface CreditDetailListener : AcquisitionNavigator {
    fun openValidityPass(validityPass: ValidityPassV2)
    fun openHelp(view: View)
    fun openHistory(view: View)
    fun openTopUpOptions(view: View)
    fun openTopUp(view: View)
    fun showError(message: String)
    fun showViolation(apiViolation: ApiViolation)
}
