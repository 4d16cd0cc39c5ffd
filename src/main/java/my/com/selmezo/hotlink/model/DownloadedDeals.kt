package my.com.selmezo.hotlink.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A deal voucher the customer downloaded. redeemeddatetime stays null until the voucher is used,
 * and downloadedDateTime is null on entries older than that field.
 */
data class DownloadedDeals(
    @Json(name = "transactionid")
    val transactionId: Int,
    val status: Int,
    val id: Int,
    val name: String,
    val about: String,
    val description: String?,
    @Json(name = "startdate")
    val startDate: Long,
    @Json(name = "enddate")
    val endDate: Long,
    val redeemeddatetime: Long?,
    @Json(name = "barcodeformat")
    val barcodeFormat: String?,
    @Json(name = "vouchercode")
    val voucherCode: String?,
    @Json(name = "imageurl")
    val imageUrl: String,
    @Json(name = "createddate")
    val createdDate: Long,
    val locations: List<DealLocation>?,
    val downloadedDateTime: Long?
) : Serializable
