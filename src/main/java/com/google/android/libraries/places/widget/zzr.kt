/*
 * Reconstructs a zzs from a parcel: it reads an element count, then that many
 * PlaceDetailsFragment.Content names, mapping each to its constant with valueOf.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

class zzr : Parcelable.Creator<zzs> {

    override fun createFromParcel(parcel: Parcel): zzs {
        val readInt = parcel.readInt()
        val arrayList = ArrayList<PlaceDetailsFragment.Content>(readInt)
        for (i in 0 until readInt) {
            // Throws on a null name or one that matches no constant of
            // PlaceDetailsFragment.Content.
            arrayList.add(PlaceDetailsFragment.Content.valueOf(parcel.readString()!!))
        }
        return zzs(arrayList)
    }

    override fun newArray(i: Int): Array<zzs?> {
        return arrayOfNulls(i)
    }
}
