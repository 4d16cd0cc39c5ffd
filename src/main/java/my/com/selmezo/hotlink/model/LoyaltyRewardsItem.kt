/*
 * Models loyalty tenure and its rewards, serializable through both kotlinx.serialization and
 * java.io; each reward answers the UrlModel link queries from its url, linkType and linkSubType
 * fields.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyRewardsItem(
    val rewards: List<Reward>?,
    val tenureDays: Int?,
    val tenureStartDate: Long?
):java.io.Serializable{
    @Serializable
    data class Reward(
        val ctaText:String?,
        val description:String?,
        val detailImageUrl:String?,
        val displayName:String?,
        val eligible:Boolean,
        val rewardDate:Long?,
        val targetDays:Int?,
        val title:String?,
        val shortTitle:String?,
        val url:String?,
        val tnc:String?,
        val type:String?,
        val drawable:Int?,
        val isSsoRequired : Boolean?,

        val linkType: String?,
        val linkSubType: String?
    ):java.io.Serializable, UrlModel{
        override fun url(): String {
            return url ?: ""
        }

        override fun type(): String {
            // The link type comes from linkType, not the type field; null yields an empty string.
            return linkType ?: ""
        }

        override fun didRequired(): Boolean? {
            return false
        }

        override fun isChromeTab(): Boolean {
            // Only the exact value "native" returns true; null or any other subtype returns false.
            return linkSubType == "native"
        }
    }
}
