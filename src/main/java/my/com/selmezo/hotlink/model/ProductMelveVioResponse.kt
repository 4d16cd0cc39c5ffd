package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

/**
 * Both kotlinx and Java serialization apply here; the three fields are nullable without defaults,
 * so a JSON null decodes to null, while an absent key still fails decoding.
 */
@Serializable
data class ProductMelveVioResponse(
    val dealRewards: List<DealReward>?,
    val voucherRewards: List<VoucherReward>?,
    val giveAway: GiveAway?
) : java.io.Serializable {
    /**
     * Each nested type also implements java.io.Serializable, because Java serialization of the
     * outer object must serialize every object its fields hold.
     */
    @Serializable
    data class DealReward(
        val dealID: Int,
        val tagName: String
    ) : java.io.Serializable

    @Serializable
    data class VoucherReward(
        val tagName: String,
        val voucherID: Int
    ) : java.io.Serializable

    @Serializable
    data class GiveAway(
        val tokenList: List<Token>?
    ) : java.io.Serializable

    /**
     * All three fields can be null, so callers must check both counts and the reference before
     * using them.
     */
    @Serializable
    data class Token(
        val obtainable: Int?,
        val obtainedBal: Int?,
        val campaignExtRefId: String?
    ) : java.io.Serializable
}
