/*
 * Holds a state id and state name that Jackson fills from the JSON keys stateid and statename. It
 * flattens both into a Parcel so the filter can pass between Android components.
 */
package my.com.selmezo.deals.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class DealsLocationFilter(
        @JsonProperty("stateid") var stateId: Int = 0,
        @JsonProperty("statename") var stateName: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the id and then the name; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stateId)
        dest.writeString(stateName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealsLocationFilter> = object : Parcelable.Creator<DealsLocationFilter> {
            // Reads the int and then the nullable string, so a null name comes back as null.
            override fun createFromParcel(source: Parcel): DealsLocationFilter =
                    DealsLocationFilter(source.readInt(), source.readString())

            override fun newArray(size: Int): Array<DealsLocationFilter?> = arrayOfNulls(size)
        }
    }
}
