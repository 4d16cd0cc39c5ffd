/*
 * Models the full detail of one deal, decoded from JSON by Moshi, with nested Merchant and
 * Location types, and lets it travel between Android components as a Parcelable. Each
 * writeToParcel emits fields in a fixed order, and the matching CREATOR reads them back in that
 * same order, so the two sides must change together. Nested objects are written inline by calling
 * their own writeToParcel and are read back through their own CREATOR, with no type header between
 * them. Nullable Ints are stored as a presence flag, followed by the value only when it is
 * present.
 */
package my.com.selmezo.deals.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three price-related fields default to 0 when their key is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class DealDetails(
        @Json(name = "about") val about: String,
        @Json(name = "contactno") val contactNo: String,
        @Json(name = "description") val description: String,
        @Json(name = "enddate") val endDate: Long,
        @Json(name = "id") val id: Int,
        @Json(name = "imageurl") val imageUrl: String,
        @Json(name = "locations") val locations: List<Location>,
        @Json(name = "merchant") val merchant: Merchant,
        @Json(name = "name") val name: String,
        @Json(name = "rewardpoint") val rewardPoint: Int?,
        @Json(name = "startdate") val startDate: Long,
        @Json(name = "tnc") val tnc: String,
        @Json(name = "website") val website: String,
        @Json(name = "retailprice") val retailprice: Int? = 0,
        @Json(name = "price") val price: Int? = 0,
        @Json(name = "voucherthreshold") val voucherthreshold: Int? = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealDetails> = object : Parcelable.Creator<DealDetails> {
            // Reads fields in exactly the order writeToParcel wrote them; the !! on each string
            // turns a null read into a NullPointerException instead of a half-built object.
            override fun createFromParcel(`in`: Parcel): DealDetails {
                val about = `in`.readString()
                val contactNo = `in`.readString()
                val description = `in`.readString()
                val endDate = `in`.readLong()
                val id = `in`.readInt()
                val imageUrl = `in`.readString()
                // A leading count tells how many Location records follow; with a count of 0 the
                // loop never runs and the list stays empty. Each record is read with
                // Location.CREATOR because writeToParcel wrote the records inline.
                val locations = `in`.let {
                    val locationSize = it.readInt()
                    val locs = ArrayList<Location>(locationSize)
                    var currentSize = locationSize
                    while (currentSize != 0) {
                        locs.add(Location.CREATOR.createFromParcel(`in`))
                        currentSize--
                    }
                    locs
                }
                val merchant = Merchant.CREATOR.createFromParcel(`in`)
                val name = `in`.readString()

                // A flag of 0 means null and no value follows; any other flag means the next int
                // is the value. For example, a stored 1, 250 gives rewardPoint 250, while a stored
                // 0 gives null and the next read is already startDate.
                val rewardPoint = if (`in`.readInt() != 0) {
                    `in`.readInt()
                } else null


                val startDate = `in`.readLong()
                val tnc = `in`.readString()
                val website = `in`.readString()

                val retailPrice = if (`in`.readInt() != 0) {
                    `in`.readInt()
                } else null

                val price = if (`in`.readInt() != 0) {
                    `in`.readInt()
                } else null

                val voucherThreshold = if (`in`.readInt() != 0) {
                    `in`.readInt()
                } else null


                return DealDetails(
                        about = about!!,
                        contactNo = contactNo!!,
                        description = description!!,
                        endDate = endDate,
                        id = id,
                        imageUrl = imageUrl!!,
                        locations = locations,
                        merchant = merchant,
                        name = name!!,
                        rewardPoint = rewardPoint,
                        startDate = startDate,
                        tnc = tnc!!,
                        website = website!!,
                        retailprice = retailPrice,
                        price = price,
                        voucherthreshold = voucherThreshold
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DealDetails>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The order of writes here is the wire format; inserting, removing or reordering a write
     * without the same change in CREATOR shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(about)
        parcel.writeString(contactNo)
        parcel.writeString(description)
        parcel.writeLong(endDate)
        parcel.writeInt(id)
        parcel.writeString(imageUrl)

        // The size is written first so the reader knows how many inline Location records to
        // consume.
        parcel.writeInt(locations.size)
        for (location: Location in locations) {
            location.writeToParcel(parcel, 0)
        }

        // Written inline without a class name, so the reader must call Merchant.CREATOR at exactly
        // this position.
        merchant.writeToParcel(parcel, 0)
        parcel.writeString(name)

        // Presence flag, then value: rewardPoint 250 writes 1 and then 250, while null writes only
        // 0. The same scheme repeats for the three price fields below.
        if (rewardPoint != null) {
            parcel.writeInt(1)
            parcel.writeInt(rewardPoint)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeLong(startDate)
        parcel.writeString(tnc)
        parcel.writeString(website)


        if (retailprice != null) {
            parcel.writeInt(1)
            parcel.writeInt(retailprice)
        } else {
            parcel.writeInt(0)
        }

        if (price != null) {
            parcel.writeInt(1)
            parcel.writeInt(price)
        } else {
            parcel.writeInt(0)
        }

        if (voucherthreshold != null) {
            parcel.writeInt(1)
            parcel.writeInt(voucherthreshold)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Parceled as address and then name; both are read back with !!, so a null string in the
     * parcel throws.
     */
    @JsonClass(generateAdapter = true)
    data class Merchant(
            @Json(name = "address") val address: String,
            @Json(name = "name") val name: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Merchant> = object : Parcelable.Creator<Merchant> {
                override fun createFromParcel(`in`: Parcel) = Merchant(
                        address = `in`.readString()!!,
                        name = `in`.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Merchant>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeString(name)
        }
    }

    /**
     * Parceled as address, latitude, longitude and name, the same order createFromParcel uses.
     */
    @JsonClass(generateAdapter = true)
    data class Location(
            @Json(name = "address") val address: String,
            @Json(name = "latitude") val latitude: Double,
            @Json(name = "longitude") val longitude: Double,
            @Json(name = "name") val name: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
                override fun createFromParcel(`in`: Parcel) = Location(
                        address = `in`.readString()!!,
                        latitude = `in`.readDouble(),
                        longitude = `in`.readDouble(),
                        name = `in`.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Location>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            parcel.writeString(name)
        }
    }
}
