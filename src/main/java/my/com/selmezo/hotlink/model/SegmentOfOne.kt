/*
 * Models a segment of offers, top-up offers, a maintenance notice and images, serializable through
 * both kotlinx.serialization and Java serialization. The lookup helpers search the offers list.
 * Offer passes its amount to AmountInSen and maps its targetSys to a label. The images field and
 * Offer.targetSys are var, so they can be reassigned after construction.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class SegmentOfOne(
    val maintenance: Maintenance?,
    val offers: List<Offer>?,
    val topUpOffers: List<TopUpOffer>?,
    var images: OfferImages?,
    val targetSys: String?
) : JavaSerializable {

    @Serializable
    data class Tnc(
        val title: String?,
        val descList: List<String>?,
    ) : JavaSerializable

    data class OfferWithImage(val offer: Offer?) : JavaSerializable

    /**
     * Returns the first offer whose offerId equals boid, or null if offers is null or nothing
     * matches. A null boid matches an offer whose offerId is null.
     */
    fun getMatchingOfferId(boid: String?): Offer? = offers?.find { it.offerId == boid }

    /**
     * Offers with a null offerValidity never match, because days is a non-null Int.
     */
    fun getMatchingValidity(days: Int): Offer? =
        offers?.find { it.offerValidity == days }

    /**
     * A null amount reaches AmountInSen as 0.
     */
    @Serializable
    data class Offer(
        val offerId: String?,
        val campaignCode: String,
        val offerTitle: String,
        val offerSubtitle: String,
        val offerGaTitle: String,
        val offerDescription: List<String>?,
        val amount: Int?,
        val order: Int,
        val category: String,
        val deals: String?,
        val offerType: String,
        val offerIcon: String? = "",
        val offerIconImageUrl: String?,
        val typeLastPurchase: String?,
        val counter: Int,
        val categoryCode: String,
        val offerValidity: Int?,
        val offerBoId: String?,
        var targetSys: String?
    ) : AmountInSen(amount ?: 0, false), JavaSerializable {
        /**
         * The match is exact: "ACMS" gives "new", while "acms", null or any unlisted value gives
         * "NA".
         */
        val gASo1Type: String
            get() = when (targetSys) {
                "CMS" -> "old"
                "ACMS" -> "new"
                else -> "NA"
            }
    }

    data class PopupOffer(
        val title: String?,
        val imageUrl: String?,
        val deeplink: String?,
        val description: List<String>?,
        val price: Int?
    ) : JavaSerializable

    @Serializable
    data class Maintenance(
        val type: String? = null,
        val title: String? = null,
        val message: String? = null
    ) : JavaSerializable

    @Serializable
    data class TopUpOffer(
        val offerId: String?,
        val campaignCode: String,
        val offerTitle: String,
        val offerSubtitle: String,
        val offerGaTitle: String,
        val offerDescription: List<String>?,
        val amount: Int?,
        val order: Int,
        val category: String,
        val deals: String?,
        val offerType: String,
        val offerIcon: String? = "",
        val offerIconImageUrl: String?,
        val typeLastPurchase: String?,
        val counter: Int,
        val categoryCode: String,
        val tnc: Tnc?,
        val offerValidity: Int?,
        val offerBoId: String?,
        var backgroundImage: String?,
    ) : JavaSerializable

    /**
     * Null when images is null.
     */
    val topUpImages: List<String>?
        get() = images?.topup
}
