package bills

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.BillsStatementsResponse

/**
 * The past bills page as BillsViewModel drives it: opening a statement and the annual statement
 * flow.
 */
interface BillsNavigator : AcquisitionNavigator {
    fun openStatement(statement: BillsStatementsResponse.Bills)
    fun hasPastBill(): Boolean
    fun canApplyStatement(): Boolean
    fun openApplyStatement()
    fun showApplyDialog()
}
