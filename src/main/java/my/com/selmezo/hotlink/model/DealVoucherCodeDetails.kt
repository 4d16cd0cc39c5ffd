/*
 * Bundles one voucher's text, codes, flags, price and id; only name may be null, and Serializable
 * allows Java serialization.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

data class DealVoucherCodeDetails(

    val name: String?,

    val about: String,

    val barcodeFormat: String,

    val voucherCode: String,

    val transactionid: String,

    val isEvoucher: Boolean,

    val isOnlineDeal: Boolean,

    val website: String,

    val price: Int,

    val id: Int
): Serializable
