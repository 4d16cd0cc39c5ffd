/*
 * Holds the next-bill screen's state as LiveData, filled once by the fragment from the account
 * detail and the unbilled charges.
 */
package app.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.DefaultTokenViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.LineChargesUnbilledResponse
import my.com.selmezo.hotlink.model.PostpaidAccountDetail

class NextBillViewModel(
    context: Application,
    infrastructure: ApiFacade
) : DefaultTokenViewModel(context, infrastructure) {
    lateinit var nextBillNavigator: NextBillNavigator
    private val msisdn4 = MutableLiveData("")
    private val ratePlanName = MutableLiveData("")
    val msisdnDetails: MutableLiveData<Collection<*>?> = MutableLiveData()
    val hasMsisdnDetails = MutableLiveData(false)
    /**
     * Reading this before the fragment assigns nextBillNavigator throws, because the backing field
     * is lateinit.
     */
    override val navigator: NextBillNavigator get() = nextBillNavigator

    fun bindAccountDetail(account: PostpaidAccountDetail.AccountDetail?, linesCharges: LineChargesUnbilledResponse?) {
        ratePlanName.value = account?.ratePlanName
        msisdn4.value = account?.msisdn
        this.msisdnDetails.value = linesCharges?.msisdnDetails
        // This is true only for a non-null, non-empty list. Null charges give null != false, which
        // is true, negated to false. An empty list gives false, and a non-empty list gives true.
        hasMsisdnDetails.value = !(linesCharges?.msisdnDetails?.isEmpty() != false)
    }
}
