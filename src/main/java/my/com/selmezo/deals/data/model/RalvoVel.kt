/*
 * Holds a city location with coordinates and state, decoded from JSON and passed as a Parcelable
 * inside Deal lists and nearMeLocation. writeToParcel emits city, latitude, longitude, stateId and
 * stateName, and CREATOR reads them back in that exact order, so both sides must change together.
 */
package my.com.selmezo.deals.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RalvoVel(
        @Json(name = "city") val city: String,
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "longitude") val longitude: Double,
        @Json(name = "stateid") val stateId: Int,
        @Json(name = "statename") val stateName: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RalvoVel> = object : Parcelable.Creator<RalvoVel> {
            // Deal writes these records inline with no type header, so this reader is called
            // directly; a null string read fails on !!.
            override fun createFromParcel(`in`: Parcel): RalvoVel {
                return RalvoVel(
                        city = `in`.readString()!!,
                        latitude = `in`.readDouble(),
                        longitude = `in`.readDouble(),
                        stateId = `in`.readInt(),
                        stateName = `in`.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RalvoVel>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(stateId)
        parcel.writeString(stateName)
    }
}
