package my.com.selmezo.deals.ui.dealdetails

import my.com.selmezo.deals.data.model.DealDetails
import my.com.selmezo.deals.data.model.RewardsPoints

/**
 * What the deal details screen shows: the deal, its merchant's outlets and contacts, its price in
 * cash or points with the subscriber's balance, and an alert to show once (isAlertShown is set
 * once it has been shown).
 */
data class DealDetailsViewState(
    val isLoading: Boolean = true,
    val buttonText: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val validity: String = "",
    val locations: List<DealDetails.Location>? = null,
    val locationsTitle: String = "",
    val terms: String = "",
    val phone: String = "",
    val website: String = "",
    val cashPrice: Int? = null,
    val pointsCost: Int? = null,
    val rewardsPoints: RewardsPoints? = null,
    val alertMessage: String = "",
    val isAlertShown: Boolean = false
)
