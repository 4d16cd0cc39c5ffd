/*
 * Represents a downloaded deal voucher that a Moshi-generated adapter decodes from JSON and that
 * is passed between Android components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, with the locations list stored as a count followed by each RalvoVel, and CREATOR
 * reads them back in exactly that order. The nullable purchase transaction id travels behind a 1/0
 * presence flag, so a null value survives the round trip.
 */
package my.com.selmezo.deals.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.ArrayList

/**
 * Moshi maps each lowercase JSON key to its property, and dealvoucherpurchasetransactionid is the
 * only one that may be null. The generated adapter needs every other key present with a non-null
 * value.
 */
@JsonClass(generateAdapter = true)
data class DownloadedDeal(
        @Json(name = "about")
        val about: String,
        @Json(name = "barcodeformat")
        val barcodeFormat: String,
        @Json(name = "createddate")
        val createdDate: Long,
        @Json(name = "description")
        val description: String,
        @Json(name = "enddate")
        val endDate: Long,
        @Json(name = "id")
        val id: Int,
        @Json(name = "imageurl")
        val imageUrl: String,
        @Json(name = "locations")
        val locations: List<RalvoVel>,
        @Json(name = "name")
        val name: String,
        @Json(name = "sortorder")
        val sortOrder: Int,
        @Json(name = "startdate")
        val startDate: Long,
        @Json(name = "status")
        val status: Int,
        @Json(name = "transactionid")
        val transactionId: Int,
        @Json(name = "vouchercode")
        val voucherCode: String,
        @Json(name = "dealvoucherpurchasetransactionid")
        val dealVoucherPurchaseTransactionId: Long?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order below is the parcel format, because createFromParcel reads the same
     * sequence. Adding, removing or reordering a field must change both sides together, or later
     * reads pick up the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(about)
            writeString(barcodeFormat)
            writeLong(createdDate)
            writeString(description)
            writeLong(endDate)
            writeInt(id)
            writeString(imageUrl)
            writeInt(locations.size)
            // The element count is written first so the reader knows how many RalvoVel to
            // rebuild; each writes itself inline.
            locations.forEach { it.writeToParcel(this, 0) }
            writeString(name)
            writeInt(sortOrder)
            writeLong(startDate)
            writeInt(status)
            writeInt(transactionId)
            writeString(voucherCode)

            // Presence flag (1/0) precedes the optional transaction id
            if (dealVoucherPurchaseTransactionId != null) {
                writeInt(1)
                writeLong(dealVoucherPurchaseTransactionId)
            } else writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadedDeal> = object : Parcelable.Creator<DownloadedDeal> {
            override fun createFromParcel(source: Parcel): DownloadedDeal {
                // A string written from a non-null property reads back non-null, so the !! only
                // throws when the parcel does not follow the write order.
                val about: String = source.readString()!!
                val barcodeFormat: String = source.readString()!!
                val createdDate: Long = source.readLong()
                val description: String = source.readString()!!
                val endDate: Long = source.readLong()
                val id: Int = source.readInt()
                val imageUrl: String = source.readString()!!
                val locations: List<RalvoVel> = ArrayList<RalvoVel>().apply {
                    val size = source.readInt()
                    // Counting down from size to 1 runs exactly size times, so a count of 0 builds
                    // an empty list.
                    for (i in size downTo 1) {
                        add(RalvoVel.CREATOR.createFromParcel(source))
                    }
                }
                val name: String = source.readString()!!
                val sortOrder: Int = source.readInt()
                val startDate: Long = source.readLong()
                val status: Int = source.readInt()
                val transactionId: Int = source.readInt()
                val voucherCode: String = source.readString()!!

                var dealVoucherPurchaseTransactionId: Long? = null
                // A flag of 0 leaves the id null and reads nothing more; any other value means a
                // long follows.
                if (source.readInt() != 0) {
                    dealVoucherPurchaseTransactionId = source.readLong()
                }

                return DownloadedDeal(
                        about, barcodeFormat, createdDate, description, endDate, id, imageUrl, locations,
                        name, sortOrder, startDate, status, transactionId, voucherCode,
                        dealVoucherPurchaseTransactionId
                )
            }

            override fun newArray(size: Int): Array<DownloadedDeal?> = arrayOfNulls(size)
        }
    }


}
