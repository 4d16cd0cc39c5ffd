/*
 * Holds the bill statement and payment lists for the bills screen and turns user actions into
 * navigator calls plus analytics events. The fragment must assign the navigator and push data in
 * through the two setters. Selecting a statement then opens it and logs its close month. The apply
 * button either opens the apply flow directly or shows a prompt first.
 */
package bills

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.DefaultTokenViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import jaltania.BillsViewModelContract
import my.com.selmezo.hotlink.model.BillsPaymentsResponse
import my.com.selmezo.hotlink.model.BillsStatementsResponse

class BillsViewModel(context: Application, dataManager: ApiFacade) :
        DefaultTokenViewModel(context, dataManager),
        BillsViewModelContract {

    val billsLiveData = MutableLiveData<List<BillsStatementsResponse.Bills>>()
    val paymentListLiveData = MutableLiveData<List<BillsPaymentsResponse.PaymentList>>()
    val canApplyLiveData = MutableLiveData(true)

    /**
     * Must be set by the fragment before any click handler or onStatementSelected runs.
     */
    override lateinit var navigator: BillsNavigator

    fun setPaymentList(billsPaymentsResponse: BillsPaymentsResponse) {
        paymentListLiveData.setValue(billsPaymentsResponse.paymentList)
    }

    fun setBills(billsStatementsResponse: BillsStatementsResponse) {
        billsLiveData.setValue(billsStatementsResponse.bills)
    }

    override fun onStatementSelected(position: Int) {
        // Does nothing when no bill list has been set yet.
        val bills = billsLiveData.value?.get(position)
        if (bills != null) {
            navigator.openStatement(bills)
            // The event label is the close date formatted as MMMyyyy; if formatting yields null,
            // no event is sent.
            val date = DateUtils.formatDate(bills.billCloseDate, "MMMyyyy")
            date?.apply {
                AnalyticsEvents.trackEvent(
                    "view_bills",
                    "Bills",
                    "Select PDF Bills",
                    this,
                    "My Bills"
                )
            }
        }
    }

    fun onApplyClick(view: View) {
        // Both parent flows must be enabled to skip the prompt; if either is off, the prompt is
        // shown instead.
        if (navigator.hasPastBill() && navigator.canApplyStatement()) {
            navigator.openApplyStatement()
        } else {
            navigator.showApplyDialog()
        }
        AnalyticsEvents.trackEvent(
            "cta_button",
            "Bills",
            "Apply Annual Statement",
            "Past Bill",
            "My Bills"
        )
    }


    companion object
}
