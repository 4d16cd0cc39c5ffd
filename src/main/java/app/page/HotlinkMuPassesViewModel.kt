/*
 * Holds the passes screen state as LiveData and, on a prepaid token, opens the offer whose order
 * matches the banner code. The fragment must call attachNavigator first, because
 * hotlinkMuPassesNavigator is lateinit. Auto-selection reads offersData at that moment, so nothing
 * opens unless setOffers ran first. Postpaid tokens do nothing here.
 */
package app.page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SegmentOfOne

class HotlinkMuPassesViewModel (
        context: Application,
        analyticsManager: AnalyticsTracker,
        dataManager: ApiFacade
) : BaseViewModel(context, dataManager) {

    lateinit var hotlinkMuPassesNavigator: MuPassesNavigator
    /**
     * Kept only so that publishAnalytics can expose it through analyticsData.
     */
    private val analyticsManager = analyticsManager
    val offersData = MutableLiveData<List<SegmentOfOne.Offer?>>()
    val maintenanceMessageData = MutableLiveData("")
    val maintenanceVisibleData = MutableLiveData(false)
    val noOffersData = MutableLiveData(false)
    val analyticsData = MutableLiveData<AnalyticsTracker>()
    val selectedOrderData = MutableLiveData(-1)

    override val navigator: MuPassesNavigator
        get() = hotlinkMuPassesNavigator

    /**
     * The token itself is unused; its arrival only triggers the auto-selection. For example, with
     * selectedOrderData 3 and offers of order 1 and 3, the order-3 offer opens.
     */
    override fun onPrepaidToken(microserviceToken: MicroserviceToken) {
        selectedOrderData.value?.let {
            selectOfferByOrder(it)
        }
    }

    override fun onPostpaidToken(microserviceToken: MicroserviceToken) {
    }

    // Opens the offer whose order matches the banner code; -1 means none was requested.
    private fun selectOfferByOrder(order: Int) {
        if (order == -1) {
            return
        }

        offersData.value?.let { offers ->
            if (offers.isEmpty()) {
                return
            }

            // Takes the first match. Null entries never match, because it?.order gives null.
            val offer = offers.find {it?.order == order} ?: return
            hotlinkMuPassesNavigator.onOfferSelected("Internet - HotlinkMu", offer)
        }
    }

    fun attachNavigator(hotlinkMuPassesNavigator: MuPassesNavigator) {
        this.hotlinkMuPassesNavigator = hotlinkMuPassesNavigator
    }

    fun publishAnalytics() {
        analyticsData.value = analyticsManager
    }

    fun setOffers(offers: List<SegmentOfOne.Offer>) {
        offersData.value = offers
    }

    fun showNoOffers() {
        noOffersData.value = true
    }

    /**
     * Sets only the maintenance fields, leaving offersData and noOffersData untouched.
     */
    fun showMaintenance(maintenance: SegmentOfOne.Maintenance) {
        maintenanceVisibleData.value = true
        maintenanceMessageData.value = maintenance.message
    }
}
