/*
 * Holds one prayer's reminder settings and converts them to and from a Parcel field by field. The
 * prayer is stored by its enum name and each Boolean as an int 1 or 0, followed by the sound name
 * and the advance time. createFromParcel reads them in exactly that order, and any nonzero int
 * reads back as true.
 */
package com.demo.prayertime.entities

import android.os.Parcel
import android.os.Parcelable
import com.demo.prayertime.Times

data class PrayNotifyDataHolder(
    val times: Times,
    var isEnableReminder: Boolean = true,
    var isVibration: Boolean = true,
    var isSilent: Boolean = false,
    var isShortBeep: Boolean = false,
    var athanSong: String? = "Sunni Fajr Malek",
    var inAdvanceTime: Long = 0L,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because the prayer is stored by name, renaming an enum constant makes older parcels
        // throw in Times.valueOf.
        parcel.writeString(times.name)
        parcel.writeInt(if (isEnableReminder) 1 else 0)
        parcel.writeInt(if (isVibration) 1 else 0)
        parcel.writeInt(if (isSilent) 1 else 0)
        parcel.writeInt(if (isShortBeep) 1 else 0)
        parcel.writeString(athanSong)
        parcel.writeLong(inAdvanceTime)
    }

    companion object CREATOR : Parcelable.Creator<PrayNotifyDataHolder> {
        override fun createFromParcel(parcel: Parcel): PrayNotifyDataHolder {
            return PrayNotifyDataHolder(
                Times.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PrayNotifyDataHolder?> {
            return arrayOfNulls(size)
        }
    }

}
