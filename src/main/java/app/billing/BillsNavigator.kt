/*
 * Declares the bill screen's actions: open the email bill with debt and due date, open payment,
 * open a link, and expose its fragment.
 */
package app.billing

import android.view.View
import androidx.fragment.app.Fragment
import app.base.AcquisitionNavigator

/**
 * The bill screen as BillsViewModel drives it.
 */
interface BillsNavigator : AcquisitionNavigator {
    fun navigateToEmailBill(email: String, totalDebt: Int, billDueDate: String)
    fun navigateToPayment(view: View)
    fun openLink(view: View, url: String?)
    fun asBillFragment(): Fragment
    fun asFragment(): Fragment
}
