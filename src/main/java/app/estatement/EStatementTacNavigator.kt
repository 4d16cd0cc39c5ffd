package app.estatement

import android.net.Uri
import app.base.AcquisitionNavigator

/**
 * The e-statement TAC screen as EStatementTacViewModel drives it.
 */
interface EStatementTacNavigator : AcquisitionNavigator {
    fun onBackPressed()
    fun onTacVerified(tac: String)
    fun onRetryClicked()
    fun openPdf(uri: Uri)
}
