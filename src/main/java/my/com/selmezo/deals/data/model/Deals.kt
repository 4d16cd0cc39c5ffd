/*
 * Holds one decoded deals payload (features, personalized lists, categories, deals, per-deal
 * availability records, version strings and a sync time) and derives from it the deal lists that
 * are returned to callers. getAvailableDeals and getDealsByAvailability join Deal entries to
 * DealAvailability records by deal id. They then write flags such as isHotDeal, fullyRedeemed and
 * soldOut onto the Deal objects themselves, so every returned list shares those instances and
 * reflects whichever call ran last. getFeatureDeals runs getDealsByAvailability once per Feature
 * and keeps only the non-empty sections. Deal and Category are Parcelable through a parcel
 * constructor that reads fields in the order writeToParcel writes them, and two comparators order
 * deals by sortOrder with a createdDate tie-break.
 */
package my.com.selmezo.deals.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Deals(
    @Json(name = "features")
    val features: List<Feature> = emptyList(),
    @Json(name = "personalized")
    val personalized: List<Personalized> = emptyList(),
    @Json(name = "categories")
    val categories: List<Category> = emptyList(),
    @Json(name = "featureversion")
    val featureVersion: String,
    @Json(name = "categoryversion")
    val categoryVersion: String,
    @Json(name = "dealavailabilities")
    val dealAvailabilities: List<DealAvailability> = emptyList(),
    @Json(name = "deals")
    val deals: List<Deal> = emptyList(),
    @Json(name = "dealversion")
    val dealVersion: String,
    @Json(name = "lastsyncdatetime")
    val lastSyncDatetime: Long
) {
    /**
     * True when the deal's category id list contains the id of any category whose name exactly
     * matches, case included, one of the two strings. If no category carries either name, the
     * result is false.
     */
    private fun isHotDeal(deal: Deal): Boolean {
        return categories.any { category ->
            (category.name == "Hot Deals" || category.name == "Tawaran Hangat") && deal.categories.any { it == category.id }
        }
    }

    /**
     * Returns false outright for the "NON-MOC" rate plan; otherwise it looks for the single exact
     * category name below, in the same way isHotDeal does.
     */
    private fun isMaxisOneDeal(deal: Deal, ratePlane: String): Boolean {
        if (ratePlane == "NON-MOC") {
            return false
        }
        return categories.any { category ->
            (category.name == "MaxisONE Club") && deal.categories.any { it == category.id }
        }
    }

    /**
     * The output follows the order of daList, not of deals: each id in daList is paired with its
     * availability, and every Deal with that id is flagged and appended. Ids without an
     * availability record are dropped, and an id listed twice in daList yields the deal twice.
     */
    fun getDealsByAvailability(daList: List<Int>, ratePlane: String): List<Deal> {
        val pairedList = getAvailabilityPairs(daList)

        val deals: MutableList<Deal> = ArrayList()

        pairedList.forEach { pair ->
            this.deals.forEach { deal ->
                if (deal.id == pair.first) {
                    deal.isHotDeal = isHotDeal(deal)
                    deal.isMaxisOneDeal = isMaxisOneDeal(deal, ratePlane)
                    // A deal whose availability is false is marked fully redeemed; this overwrites
                    // any earlier value on the shared instance.
                    deal.fullyRedeemed = !pair.second
                    deals.add(deal)
                }
            }
        }

        return deals
    }

    /**
     * Returns every deal that has at least one availability record, sorted by sortOrder ascending
     * and then by name; deals without a record are left out.
     */
    fun getAvailableDeals(ratePlane: String): List<Deal> {
        val deals: MutableList<Deal> = ArrayList()
        val availableDeals = dealAvailabilities.toMutableList()

        for (deal in this.deals) {
            // Each availability that matches is removed from the working copy, so later deals no
            // longer scan it, while dealAvailabilities itself stays unchanged. A deal with two
            // records carrying its id is added once per record.
            val iterator = availableDeals.iterator()
            while (iterator.hasNext()) {
                val dealAvailability = iterator.next()

                if (dealAvailability.dealId == deal.id) {
                    deal.isHotDeal = isHotDeal(deal)
                    deal.isMaxisOneDeal = isMaxisOneDeal(deal, ratePlane)
                    deals.add(deal)
                    iterator.remove()
                    deal.fullyRedeemed = !dealAvailability.availability
                    // soldOut and isSellingFast are only ever set to true here and never reset, so
                    // a true left by an earlier call stays.
                    if (dealAvailability.voucherCount == 0) {
                        deal.soldOut = true
                    }
                    // A deal is selling fast when remaining vouchers fall below its threshold:
                    // threshold 10 with voucherCount 3 sets the flag, while voucherCount 10 does
                    // not. A null threshold skips the check. A count of 0 with a threshold above 0
                    // marks the deal both sold out and selling fast.
                    deal.voucherThreshold?.let {
                        if (it > dealAvailability.voucherCount)
                            deal.isSellingFast = true
                    }
                }
            }
        }

        // For example, deals (sortOrder 2, name B), (1, C) and (1, A) come out as A, C, B.
        return deals.sortedWith(compareBy<Deal> { it.sortOrder }.thenBy { it.name })
    }

    /**
     * Maps each feature to a section, or to null when none of its deal ids resolve to an available
     * deal; filterIsInstance then drops the nulls and keeps the feature order.
     */
    fun getFeatureDeals(ratePlan: String): List<FeatureSection> {
        return features.map {
            val featureDeals = getDealsByAvailability(it.deals, ratePlan)
            if (featureDeals.isNotEmpty()) {
                FeatureSection(
                    false,
                    it.id,
                    it.title,
                    featureDeals,
                    it.viewAll
                )
            } else {
                null
            }
        }.filterIsInstance<FeatureSection>()
    }

    /**
     * Produces one (dealId, availability) pair for each matching record of each id in daList, in
     * daList order. For example, daList [5, 2] with records {2: true, 5: false} gives [(5, false),
     * (2, true)]; an id with no record contributes nothing.
     */
    fun getAvailabilityPairs(daList: List<Int>): List<Pair<Int, Boolean>> {
        val availableDeals = dealAvailabilities.toMutableList()
        val availabilityPairs: MutableList<Pair<Int, Boolean>> = ArrayList()
        for (dealId in daList) {
            for (dealAvailability in availableDeals) {
                if (dealAvailability.dealId == dealId) {
                    availabilityPairs.add(dealId to dealAvailability.availability)
                }
            }
        }
        return availabilityPairs
    }

    /**
     * Per-deal stock state: availability false marks a deal as fully redeemed, and voucherCount
     * drives the sold-out and selling-fast flags in getAvailableDeals.
     */
    @JsonClass(generateAdapter = true)
    data class DealAvailability(
        @Json(name = "availability")
        val availability: Boolean,
        @Json(name = "dealid")
        val dealId: Int,
        @Json(name = "vouchercount")
        val voucherCount: Int
    )

    @JsonClass(generateAdapter = true)
    data class Category(
        @Json(name = "id")
        val id: Int,
        @Json(name = "imageurl")
        val imageUrl: String,
        @Json(name = "name")
        val name: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel): Category {
                    return Category(parcel)
                }

                override fun newArray(size: Int): Array<Category?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads id, imageUrl and name in the order writeToParcel writes them; a null string fails
         * on !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(imageUrl)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * The trailing var fields have defaults and are overwritten by the list methods of Deals;
     * writeToParcel and the parcel constructor carry them as well.
     */
    @JsonClass(generateAdapter = true)
    data class Deal(
        @Json(name = "about")
        val about: String,
        @Json(name = "categories")
        val categories: List<Int>,
        @Json(name = "createddate")
        val createdDate: Long,
        @Json(name = "id")
        val id: Int,
        @Json(name = "imageurl")
        val imageUrl: String,
        @Json(name = "keywords")
        val keywords: List<String>,
        @Json(name = "locations")
        val locations: List<RalvoVel>,
        @Json(name = "name")
        val name: String,
        @Json(name = "rewardpoint")
        val rewardPoint: Int?,
        @Json(name = "sortorder")
        val sortOrder: Int,
        @Json(name = "retailprice")
        val retailPrice: Int?,
        @Json(name = "price")
        val price: Int?,
        @Json(name = "voucherthreshold")
        val voucherThreshold: Int?,
        var nearMeLocation: RalvoVel? = null,
        var isHotDeal: Boolean = false,
        var isMaxisOneDeal: Boolean = false,
        var fullyRedeemed: Boolean = false,
        var isSellingFast: Boolean = false,
        var soldOut: Boolean = false
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Deal> = object : Parcelable.Creator<Deal> {
                override fun createFromParcel(parcel: Parcel): Deal {
                    return Deal(parcel)
                }

                override fun newArray(size: Int): Array<Deal?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Kotlin evaluates these arguments left to right, so each parcel read fills the parameter
         * at the same position as in writeToParcel's order. Lists are read as a count followed by
         * that many entries, and each nullable value is a flag followed by data only when the flag
         * is non-zero.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            mutableListOf<Int>().apply {
                repeat(parcel.readInt()) {
                    this.add(parcel.readInt())
                }
            },
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            mutableListOf<RalvoVel>().apply {
                repeat(parcel.readInt()) {
                    this.add(RalvoVel.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            parcel.readInt(),
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                RalvoVel.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        ) {
        }

        /**
         * Must stay in step with the parcel constructor: category ids and locations are written as
         * a count and then their entries, keywords go through writeStringList to match
         * createStringArrayList, and each Boolean becomes 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(about)
            parcel.writeInt(categories.size)
            categories.forEach { parcel.writeInt(it) }
            parcel.writeLong(createdDate)
            parcel.writeInt(id)
            parcel.writeString(imageUrl)
            parcel.writeStringList(keywords)
            parcel.writeInt(locations.size)
            locations.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeString(name)
            // For example, rewardPoint 300 writes 1 and then 300; null writes only 0, and the
            // reader then goes straight on to sortOrder.
            if (rewardPoint != null) {
                parcel.writeInt(1)
                parcel.writeInt(rewardPoint)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeInt(sortOrder)
            if (retailPrice != null) {
                parcel.writeInt(1)
                parcel.writeInt(retailPrice)
            } else {
                parcel.writeInt(0)
            }
            if (price != null) {
                parcel.writeInt(1)
                parcel.writeInt(price)
            } else {
                parcel.writeInt(0)
            }
            if (voucherThreshold != null) {
                parcel.writeInt(1)
                parcel.writeInt(voucherThreshold)
            } else {
                parcel.writeInt(0)
            }

            // The nearMeLocation flag follows the same presence-flag pattern, and the constructor
            // relies on it before calling RalvoVel.CREATOR.
            nearMeLocation?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
            // The flags go last, as 1 or 0, in the same order that the constructor's five
            // comparisons read them.
            parcel.writeInt(if (isHotDeal) 1 else 0)
            parcel.writeInt(if (isMaxisOneDeal) 1 else 0)
            parcel.writeInt(if (fullyRedeemed) 1 else 0)
            parcel.writeInt(if (isSellingFast) 1 else 0)
            parcel.writeInt(if (soldOut) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * A feature names its deals by id; getFeatureDeals resolves those ids through
     * getDealsByAvailability.
     */
    @JsonClass(generateAdapter = true)
    data class Feature(
        @Json(name = "id")
        val id: Int,
        @Json(name = "title")
        val title: String,
        @Json(name = "deals")
        val deals: List<Int>,
        @Json(name = "viewall")
        val viewAll: String
    )

    @JsonClass(generateAdapter = true)
    data class Personalized(
        @Json(name = "name")
        val name: String,
        @Json(name = "deals")
        val deals: List<Int>
    )

    /**
     * Orders by sortOrder ascending. Both arguments are cast to Deal, so T must be Deal at runtime
     * or compare throws ClassCastException.
     */
    class DealsOrderComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int =
                compareValues((o1 as Deal).sortOrder, (o2 as Deal).sortOrder)
    }

    // Falls back to newest-first by created date when the wrapped comparator reports a tie
    class DealsTieBreakComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {

        override fun compare(o1: T, o2: T): Int =
                comparator.compare(o1, o2).let {
                    // The arguments are swapped in this comparison, so on a sortOrder tie a
                    // createdDate of 200 sorts ahead of 100.
                    if (it == 0) compareValues((o2 as Deal).createdDate, (o1 as Deal).createdDate) else it
                }
    }
}
