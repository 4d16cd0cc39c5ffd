/*
 * Parcelable holder for an ordered list of PlaceSearchFragment.Content values. writeToParcel
 * stores the size followed by each constant's name, and the companion CREATOR (zzal) reads them
 * back in that same order. Equality and hash code delegate to the list, so holders with equal
 * elements in the same order compare equal.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

class zzam(content: List<PlaceSearchFragment.Content>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<zzam> = zzal()
    }

    private val zza: List<PlaceSearchFragment.Content> = content

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is zzam) {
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
        // 31 is the length of the fixed prefix plus the closing parenthesis; for list text "[A]"
        // the capacity is 3 + 31 = 34.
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
            // Names, not ordinals, are written, so reading back needs each name to still exist in
            // the enum.
            dest.writeString(list[i2].name)
        }
    }

    fun zza(): List<PlaceSearchFragment.Content> {
        return this.zza
    }
}
