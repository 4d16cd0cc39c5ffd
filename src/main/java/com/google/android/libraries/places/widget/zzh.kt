/*
 * Reads a zzi back from a parcel: an element count, then that many
 * PlaceDetailsCompactFragment.Content names, each resolved with valueOf in order.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

class zzh : Parcelable.Creator<zzi> {

    override fun createFromParcel(parcel: Parcel): zzi {
        val readInt = parcel.readInt()
        val arrayList = ArrayList<PlaceDetailsCompactFragment.Content>(readInt)
        for (i in 0 until readInt) {
            // Throws if a name is null or not a constant of PlaceDetailsCompactFragment.Content.
            arrayList.add(PlaceDetailsCompactFragment.Content.valueOf(parcel.readString()!!))
        }
        return zzi(arrayList)
    }

    override fun newArray(i: Int): Array<zzi?> {
        return arrayOfNulls(i)
    }
}
