/*
 * Carries one selectable language, made of an icon resource id, a display name and a locale
 * string, between Android components by flattening it into a Parcel and rebuilding it in the same
 * field order.
 */
package com.ralretia.vn.data.models

import android.os.Parcel
import android.os.Parcelable

data class LanguageEntity(
    val iconRes: Int,
    val language: String,
    val locale: String
) : Parcelable {
    /**
     * Reads the int and then two strings in the order writeToParcel writes them. The !! throws if
     * either string came back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconRes)
        parcel.writeString(language)
        parcel.writeString(locale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageEntity> {
        override fun createFromParcel(parcel: Parcel): LanguageEntity {
            return LanguageEntity(parcel)
        }

        override fun newArray(size: Int): Array<LanguageEntity?> {
            return arrayOfNulls(size)
        }
    }

}
