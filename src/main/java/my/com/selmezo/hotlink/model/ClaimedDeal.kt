/*
 * Holds one claimed deal voucher with its code, dates and locations as an immutable value that
 * Java serialization can carry whole.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Only the purchase transaction id, redemption time and download time may be null.
 */
data class ClaimedDeal(
    val transactionid: Int,
    val dealvoucherpurchasetransactionid: Int?,
    val status: Int,
    val id: Int,
    val name: String,
    val about: String,
    val description: String,
    val startdate: Long,
    val enddate: Long,
    val redeemeddatetime: Long?,
    val barcodeformat: String,
    val vouchercode: String,
    val imageurl: String,
    val sortorder: Int,
    val createddate: Long,
    val locations: List<Location>,
    val downloadedDateTime: Long?
) : Serializable {
    /**
     * Must stay Serializable, or serializing a deal with any location throws.
     */
    data class Location(
        val stateid: Int,
        val statename: String,
        val city: String,
        val longitude: Float,
        val latitude: Float
    ) : Serializable
}
