/*
 * Parcelable wrapper around an ordered list of PlaceDetailsCompactFragment.Content values.
 * writeToParcel emits the size and then each constant's name, and CREATOR (zzh) reads them in the
 * same order. Equality and hashing use the list, so order and contents both matter.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

class zzi(content: List<PlaceDetailsCompactFragment.Content>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<zzi> = zzh()
    }

    private val zza: List<PlaceDetailsCompactFragment.Content> = content

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is zzi) {
            return false
        }
        val list = this.zza
        val list2 = obj.zza
        return list == list2
    }

    override fun hashCode(): Int {
        return this.zza.hashCode()
    }

    override fun toString(): String {
        val list = this.zza
        val valueOf = list.toString()
        // The extra 31 covers the prefix and the closing parenthesis; an empty list "[]" gives a
        // capacity of 33.
        val sb = StringBuilder(valueOf.length + 31)
        sb.append("ParcelableContentList(content=")
        sb.append(valueOf)
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        val list = this.zza
        dest.writeInt(list.size)
        val size = list.size
        for (i2 in 0 until size) {
            // Each constant is stored by name, so reading relies on that name still existing in
            // the enum.
            dest.writeString(list[i2].name)
        }
    }

    fun zza(): List<PlaceDetailsCompactFragment.Content> {
        return this.zza
    }
}
