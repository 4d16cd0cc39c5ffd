/*
 * Turns postpaid line-charge, bill, account and billing-method responses into LiveData values for
 * the bill screen, and keeps the email and amount that payment needs. The fragment calls
 * bindBillDetails with its arguments and then setNavigator. Both click handlers go through the
 * navigator, and each also logs an analytics event.
 */
package app.bill

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import app.binding.adapters.PriceFormatter
import app.resources2.ResourceIdsPrimary2
import java.text.ParseException
import my.com.selmezo.hotlink.model.BillsMethodsResponse
import my.com.selmezo.hotlink.model.LineChargesLatestResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidBillsDetails

/**
 * [BillDetailsViewModel] provide data for [BillDetailsFragment]
 */

class BillDetailsViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {

    val msisdn3 = MutableLiveData("")
    val ratePlanName = MutableLiveData("")
    val accountNumber = MutableLiveData("")
    val creditLimit = MutableLiveData<Spannable>()
    val billDate = MutableLiveData("")
    val amountDue = MutableLiveData<Spannable>()
    private var email = ""
    /**
     * Starts at 0, and bindBillDetails sets it to null when there is no amount due, which stops
     * onPayNowClick from navigating.
     */
    private var amountCents: Int? = 0
    /**
     * Set only by setNavigator, so reading navigator before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billsNavigator: BillsNavigator

    /**
     * [getNavigator] provide navigator
     *
     * @return
     */
    override val navigator: BillsNavigator
        get() = billsNavigator

    /**
     * [onPayNowClick] handles pay now click
     *
     * @param view
     */
    fun onPayNowClick(view: View) {
        val date = billDate.value
        // Navigation needs both a non-null amount and a non-null bill date; otherwise only the
        // analytics event below is logged.
        amountCents?.let {
            date?.let { date ->
                navigator.navigateToPayBill(view, email, it, date)
            }
        }

        AnalyticsEvents.logEvent(
            "pay_bill",
            "Bills",
            "Click Pay Now",
            "Account Details",
            "My Bills"
        )
    }


    /**
     * [setNavigator] set navigator to view model
     *
     * @param navigator
     */
    fun setNavigator(navigator: BillsNavigator) {
        this.billsNavigator = navigator
    }

    fun bindBillDetails(
        lineCharges: LineChargesLatestResponse?,
        billsDetails: PostpaidBillsDetails?,
        accountDetail: PostpaidAccountDetail.AccountDetail?,
        billingMethods: BillsMethodsResponse?
    ) {
        // Kotlin's toString on null gives the text "null", so a missing billing method or address
        // is stored as that string.
        email = billingMethods?.emailAddress.toString()
        // Scaled to cents and truncated, e.g. 12.5 becomes 1250.
        amountCents =
            lineCharges?.billingdetail?.billAmountDue?.times(100)?.toInt()
        accountNumber.value = lineCharges?.billingdetail?.accountNo
        // The first bill entry's limit is made integral before scaling, so its decimals are
        // dropped, e.g. 150 becomes 15000.
        val creditLimitCents: Int? =
            billsDetails?.billingDetail?.first()?.billCreditLimit?.toInt()?.times(100)
        // The payment amount comes from billAmountDue, while the displayed amount due comes from
        // this overdue charge.
        val overdue =
            lineCharges?.billingdetail?.billOverdueCharge?.toDouble()?.times(100)?.toInt()
        this.creditLimit.value = if (creditLimitCents != null) {
            PriceFormatter.format(
                application.getString(ResourceIdsPrimary2.priceFormat),
                creditLimitCents,
                false,
                0.7f,
                1.0f
            )
        } else {
            SpannableString.valueOf("-")
        }
        // Picks the bill entry whose account number matches the line charges; with no match the
        // date stays null.
        val date =
            billsDetails?.billingDetail?.find { it.accountNo == lineCharges?.billingdetail?.accountNo }?.currentBillDate
        // Parses the date as UTC and reformats it to day, short month and year; a null parse
        // result gives null, and an unparseable string is shown unchanged.
        this.billDate.value = try {
            if (date != null) {
                DateUtils.parseInZone(
                    date,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "UTC"
                )?.let { DateUtils.formatWith(it, "d MMM yyyy") }
            } else {
                null
            }
        } catch (e: ParseException) {
            date
        }
        // A missing overdue charge leaves amountDue null, whereas a missing credit limit is shown
        // as "-".
        this.amountDue.value = overdue?.let {
            PriceFormatter.format(
                application.getString(ResourceIdsPrimary2.priceFormat),
                it, false,
                0.7f, 1.0f
            )
        }
        this.ratePlanName.value = accountDetail?.ratePlanName
        this.msisdn3.value = accountDetail?.msisdn
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
    }

    /**
     * [onCheckPdfClick] handles check PDF click
     *
     * @param view
     */
    fun onCheckPdfClick(view: View) {
        // The fragment's navigator selects the first tab of its parent BillFragment's tab layout.
        navigator.selectBillTab()

        AnalyticsEvents.logEvent(
            "cta_button",
            "Bills",
            "Check PDF Bills",
            "Current Bill",
            "My Bills"
        )

    }
}
