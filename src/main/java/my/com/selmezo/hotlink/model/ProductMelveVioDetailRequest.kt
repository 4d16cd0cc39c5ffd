/*
 * Request body holding deal and voucher id lists plus an optional giveaway, encodable by
 * kotlinx.serialization and by Java serialization.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductMelveVioDetailRequest(
    val dealIds: List<Int>,
    val voucherIds: List<Int>,
    val giveaway: Giveaway?
) : java.io.Serializable {
    /**
     * Giveaway needs both serializable markers too, because the outer class holds it as a field
     * under either encoding.
     */
    @Serializable
    data class Giveaway(
        val price: Int?,
        val obtainable: Int?,
        val obtainedBal: Int?,
        val campaignExtRefId: String?,
    ) : java.io.Serializable
}
