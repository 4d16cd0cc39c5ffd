/*
 * Wraps a latitude and longitude pair so it can pass through a Parcel and be turned back into an
 * android Location. writeToParcel writes latitude first and then longitude, and the creator reads
 * them back in that same order, so the two must change together.
 */
package my.com.selmezo.deals.ui.deals

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

data class ParcelableLocation(private var latitude: Double = 0.0, private var longitude: Double = 0.0) : Parcelable {

    fun toLocation(): Location = Location("").apply {
        latitude = this@ParcelableLocation.latitude
        longitude = this@ParcelableLocation.longitude
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    class LocationCreator : Parcelable.Creator<ParcelableLocation> {
        override fun createFromParcel(parcel: Parcel): ParcelableLocation {
            // Kotlin evaluates arguments left to right, so the first double read becomes latitude.
            return ParcelableLocation(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<ParcelableLocation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableLocation> = LocationCreator()
    }
}
