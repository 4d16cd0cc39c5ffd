/*
 * Request body pairing a voucher's transaction, voucher and campaign ids with an optional
 * fulfillment type and id, which defaults to null.
 */
package my.com.selmezo.hotlink.model

data class PutVoucherBody(val voucher: VoucherInfo, val fulfillment: Fulfillment? = null) {
    data class VoucherInfo (
        val userVoucherTransactionId : Int?,
        val voucherId : Int?,
        val campaignId : Int?
    )
    data class Fulfillment (
            val type : String?,
            val id : String?
    )
}
