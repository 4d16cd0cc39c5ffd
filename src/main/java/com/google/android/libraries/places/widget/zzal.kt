/*
 * Rebuilds a zzam from a parcel by reading a count and then that many enum constant names,
 * resolving each name with valueOf in order.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

class zzal : Parcelable.Creator<zzam> {

    override fun createFromParcel(parcel: Parcel): zzam {
        val readInt = parcel.readInt()
        val arrayList = ArrayList<PlaceSearchFragment.Content>(readInt)
        for (i in 0 until readInt) {
            // Throws if a name is null or matches no constant of PlaceSearchFragment.Content.
            arrayList.add(PlaceSearchFragment.Content.valueOf(parcel.readString()!!))
        }
        return zzam(arrayList)
    }

    override fun newArray(i: Int): Array<zzam?> {
        return arrayOfNulls(i)
    }
}
