package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * Carries kotlinx serialization for decoding and also implements java.io.Serializable, which works
 * only because every nested type it holds implements it too.
 */
@Serializable
data class GetRatePlanDetails(
    val title: String?,
    val subTitle: String?,
    val description : String?,
    val backgroundImageUrl : String?,
    val backgroundColor : String?,
    val ratePlan: RatePlan,
    val upgradeableRatePlans: List<RatePlan>
): java.io.Serializable {
    /**
     * Fields without defaults, such as title and description, must be in the decoded input;
     * isCurrentPlan defaults to false when absent and stays mutable so it can be set after
     * decoding.
     */
    @Serializable
    data class RatePlan(
        val pid: Int,
        val boId: Int,
        val poId: Int,
        val amount: Int,
        val title: String,
        val description: String,
        val shortDescription: String?,
        val upgradeDescription: String?,
        val confirmationDescription: String?,
        val iconImageUrl: String?,
        val imageUrl: String?,
        val backgroundImageUrl: String?,
        val backgroundColor: String?,
        val upgradeCtaText: String?,
        val promoLabel: String?,
        val highlights: List<Highlights>,
        val quota: String?,
        val quota1: String?,
        val quota2: String?,
        val moreInfo: List<MoreInfo>?,
        var isCurrentPlan: Boolean? = false
    ): java.io.Serializable

    @Serializable
    data class MoreInfo(
        val description: String?,
        val iconImageUrl: String?,
    ): java.io.Serializable, ImageUrlOrResource {
        /**
         * Always null, so users of ImageUrlOrResource only get the icon URL for this type.
         */
        override fun getImageResource(): Int? = null

        override fun getImageUrl(): String? = iconImageUrl

    }
    /**
     * Unlike title, description is non-null and must be present when decoding.
     */
    @Serializable
    data class Highlights(
        val title: String?,
        val description: String,
        val iconImageUrl: String?,
    ): java.io.Serializable, ImageUrlOrResource {
        /**
         * Always null here as well, so only the URL path applies.
         */
        override fun getImageResource(): Int? = null

        override fun getImageUrl(): String? = iconImageUrl

    }
}
