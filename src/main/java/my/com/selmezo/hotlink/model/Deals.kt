/*
 * Deals holds a deal catalogue decoded with kotlinx.serialization, with lowercase JSON keys mapped
 * by SerialName, and filters it for display. availableDeals and availablePaidDeals each pair every
 * deal with the entries in dealAvailabilities that carry its id, write flags onto the matched Deal
 * objects, and return the kept deals sorted. The flags are written onto the same Deal instances
 * held in deals, so a later call sees what earlier calls set. soldOut and isSellingFast are only
 * ever set to true and are never reset.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Deals(
    val categories: List<Category> = emptyList(),
    @SerialName("dealavailabilities")
    val dealAvailabilities: List<DealAvailability> = emptyList(),
    @SerialName("featureversion")
    val featureVersion: String,
    @SerialName("categoryversion")
    val categoryVersion: String,
    val deals: List<Deal> = emptyList(),
    @SerialName("dealversion")
    val dealVersion: String,
    @SerialName("lastsyncdatetime")
    val lastSyncDatetime: Long
) : java.io.Serializable {

    private val CATEGORY_HOT_DEALS = "Hot Deals"
    private val CATEGORY_HOT_DEALS_MALAY = "Tawaran Hangat"
    private val CATEGORY_MAXISONE_CLUB = "MaxisONE Club"

    /**
     * Returns true when the deal's category ids contain the id of any category whose name equals
     * the given name ignoring case, so "HOT DEALS" matches a category named "Hot Deals". A deal
     * with null categories yields false.
     */
    private fun getHotDeal(deal: Deal, hotDealsCategoryName: String): Boolean {
        for (category in categories) {
            if (category.name.equals(hotDealsCategoryName, ignoreCase = true)) {
                if (deal.categories?.contains(category.id) == true) return true
            }
        }
        return false
    }

    /**
     * Returns false at once when ratePlan equals nonMOC. Otherwise it checks the deal's categories
     * like getHotDeal, but the name must match CATEGORY_MAXISONE_CLUB exactly, including case.
     */
    private fun getMaxisOneDeal(deal: Deal, ratePlan: String, nonMOC: String): Boolean {
        if (ratePlan == nonMOC) return false

        for (category in categories) {
            if (category.name == CATEGORY_MAXISONE_CLUB) {
                if (deal.categories?.contains(category.id) == true) return true
            }
        }
        return false
    }

    private fun sortDeals(dealList: List<Deal>): List<Deal> {
        // A null sortOrder compares lower, so such deals come first. Ties are broken by newest
        // createdDate, with a null createdDate last. For example, (1, 200) comes before (1, 100),
        // and both come after (null, 50).
        return dealList.sortedWith(compareBy<Deal> { it.sortOrder }.thenByDescending { it.createdDate })
    }

    fun availableDeals(ratePlan: String, nonMOC: String, hotDealsCategoryName: String): List<Deal> {
        // The list is copied so that remove() consumes entries without touching
        // dealAvailabilities. Each availability is used once, so a later deal with the same id
        // finds no match. If two availabilities share one dealId, that deal is added to the result
        // twice.
        val toBeProcessedAvailabilities = dealAvailabilities.toMutableList()
        val result = mutableListOf<Deal>()
        deals.forEach { deal ->
            with(toBeProcessedAvailabilities.iterator()) {
                while(hasNext()){
                    val dealAvailability = next()
                    if (dealAvailability.dealId == deal.id) {
                        deal.isHotDeal = getHotDeal(deal,hotDealsCategoryName)
                        deal.isMaxisOneDeal = getMaxisOneDeal(deal, ratePlan, nonMOC)
                        result.add(deal)
                        remove()
                        // fullyRedeemed is the inverse of availability and is overwritten on every
                        // match, unlike soldOut.
                        deal.fullyRedeemed = !dealAvailability.availability
                        // Only a count of exactly zero marks the deal sold out.
                        if(dealAvailability.voucherCount == 0){
                            deal.soldOut = true
                        }
                        // Selling fast means the threshold exceeds the remaining vouchers. A
                        // threshold of 10 with 3 vouchers left sets the flag, but with 10 left it
                        // does not. A null threshold skips the check.
                        deal.voucherThreshold?.let { threshold ->
                            if(threshold > dealAvailability.voucherCount){
                                deal.isSellingFast = true
                            }
                        }
                    }
                }
            }
        }
        return sortDeals(result)
    }
    fun availablePaidDeals(hotDealsCategoryName: String): List<Deal> {
        val toBeProcessedAvailabilities = dealAvailabilities.toMutableList()
        val result = mutableListOf<Deal>()
        deals.forEach { deal ->
            with(toBeProcessedAvailabilities.iterator()) {
                while(hasNext()){
                    val dealAvailability  = next()
                    if (dealAvailability.dealId == deal.id) {
                        // Only priced, still available deals with vouchers left are listed
                        if((deal.price != null && deal.price != 0) && dealAvailability.availability && dealAvailability.voucherCount != 0){
                            result.add(deal)
                        }
                        // isHotDeal is set, and the availability consumed, even for deals the
                        // filter above rejected. isMaxisOneDeal, fullyRedeemed and soldOut keep
                        // whatever values they had before.
                        deal.isHotDeal = getHotDeal(deal,hotDealsCategoryName)
                        remove()
                        deal.voucherThreshold?.let { threshold ->
                            if(threshold > dealAvailability.voucherCount){
                                deal.isSellingFast = true
                            }
                        }
                    }
                }
            }
        }
        return sortDeals(result)
    }


    @Serializable
    data class Category(
        val id: Int,
        @SerialName("imageurl")
        val imageUrl: String,
        val name: String,
        val launchMode: LaunchMode = LaunchMode.DEAL_CATEGORY
    ) : java.io.Serializable {

        enum class LaunchMode {
            DEAL_CATEGORY,
            RECOMMENDED,
            INTERNET_VOUCHERS, FILTER
        }
    }

    @Serializable
    data class DealAvailability(
        val availability: Boolean,
        @SerialName("dealid")
        val dealId: Int,
        @SerialName("vouchercount")
        val voucherCount: Int
    ) : java.io.Serializable

    @Serializable
    data class Deal(
        val about: String,
        val description: String?,
        val categories: List<Int>?,
        @SerialName("createddate")
        val createdDate: Long?,
        val id: Int,
        @SerialName("imageurl")
        val imageUrl: String,
        val keywords: List<String>?,
        val locations: List<DealLocation>?,
        val name: String,
        @SerialName("rewardpoint")
        val rewardPoint: Int?,
        @SerialName("sortorder")
        val sortOrder: Int?,
        @SerialName("retailprice")
        val retailPrice: Int?,
        val price: Int?,
        @SerialName("voucherthreshold")
        val voucherThreshold: Int?,
        var nearMeLocation: DealLocation? = null,
        var isHotDeal: Boolean = false,
        var isMaxisOneDeal: Boolean = false,
        var fullyRedeemed: Boolean = false,
        var isSellingFast: Boolean = false,
        var soldOut: Boolean = false,
        var descriptiveDate: String = "",
        @SerialName("startdate")
        val startDate: Long?,
        @SerialName("enddate")
        val endDate: Long?,
        @SerialName("redeemeddatetime")
        val redeemeddatetime: Long?,
        @SerialName("downloadedDateTime")
        val downloadedDateTime: Long?
    ) : java.io.Serializable {

        /**
         * Returns true if any location has the given stateId, and false when locations is null or
         * empty.
         */
        fun hasStateId(stateId: Int): Boolean {
            if (locations == null) return false
            for (location in locations) {
                if (location.stateId == stateId) return true
            }
            return false
        }
    }
    /**
     * Gives a one-line summary of the list sizes and the version and sync fields, without the list
     * contents.
     */
    fun hackString(): String = "categories=${categories.size} availabilities=${dealAvailabilities.size} DEALS=${deals.size} featureVersion=$featureVersion categoryVersion=$categoryVersion dealVersion=$dealVersion lastSyncDatetime=$lastSyncDatetime"
}
