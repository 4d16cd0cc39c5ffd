package app.estatement

import android.net.Uri
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.EStatementItem

/**
 * The e-statement list screen as EStatementViewModel and its items drive it.
 */
interface EStatementNavigator : AcquisitionNavigator {
    fun onBackPressed()
    fun onRetryClicked()
    fun onItemClicked(eStatementItem: EStatementItem)
    fun openPdf(uri: Uri)
    fun navigateToTac()
}
