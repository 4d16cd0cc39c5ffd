/*
 * Holds one past reward with its voucher fields and the places it applies to, as an immutable
 * value that is serialized together with its nested locations.
 */
package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Equality and copy use all seventeen properties, not only transactionid.
 */
data class PastMIRewards(val transactionid: Int,
                         val dealvoucherpurchasetransactionid: Int?,
                         val status: Int,
                         val statusText: String,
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
                         val locations: List<Location>) : Serializable {

    /**
     * Must stay Serializable, since writing a PastMIRewards also writes every Location in its
     * list.
     */
    data class Location(val stateid: Int,
                        val statename: String,
                        val city: String,
                        val longitude: Float,
                        val latitude: Float) : Serializable
}
