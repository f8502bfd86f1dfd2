/*
 * Pairs a display time string and a millisecond timestamp with one prayer's reminder settings so
 * the bundle can pass through a Parcel. Writing puts the string, then the long, then the holder's
 * own fields in sequence, and reading pulls them back in that same order, so the two sides must
 * change together.
 */
package com.demo.prayertime.entities

import android.os.Parcel
import android.os.Parcelable

data class PrayNotification(var timeStr: String, var timeLong: Long, var prayNotifyDataHolder: PrayNotifyDataHolder) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeStr)
        parcel.writeLong(timeLong)
        prayNotifyDataHolder.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PrayNotification> {
        override fun createFromParcel(parcel: Parcel): PrayNotification {
            return PrayNotification(
                parcel.readString()!!,
                parcel.readLong(),
                PrayNotifyDataHolder.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PrayNotification?> {
            return arrayOfNulls(size)
        }
    }
}
