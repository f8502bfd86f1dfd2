/*
 * Describes one compass style: an id and a name, drawable resource ids for the background, dial
 * and azimuth images, and an active flag. It sends this through a Parcel one field at a time.
 */
package com.ralretia.vn.data.models

import android.os.Parcel
import android.os.Parcelable

data class ModelCompass(
    val id: Int,
    val nameCompass:String,
    val bgCompass:Int,
    val imageCOmpass:Int,
    val imageAzimuth : Int,
    val active : Boolean
) :Parcelable {
    /**
     * Must mirror writeToParcel's order: an int, a string, three ints, then the flag. The flag is
     * stored as 1 or 0 and read back with any nonzero value meaning true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nameCompass)
        parcel.writeInt(bgCompass)
        parcel.writeInt(imageCOmpass)
        parcel.writeInt(imageAzimuth)
        parcel.writeInt(if (active) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModelCompass> {
        override fun createFromParcel(parcel: Parcel): ModelCompass {
            return ModelCompass(parcel)
        }

        override fun newArray(size: Int): Array<ModelCompass?> {
            return arrayOfNulls(size)
        }
    }
}
