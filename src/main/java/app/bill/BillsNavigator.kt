package app.bill

import android.view.View
import app.base.AcquisitionNavigator

/**
 * The bill details page as BillDetailsViewModel drives it.
 */
interface BillsNavigator : AcquisitionNavigator {
    fun navigateToPayBill(view: View, email: String, amountCents: Int, billDueDate: String)
    fun selectBillTab()
}
