package com.ralretia.vn.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One hour of the forecast ("fch"); no screen shows the hours, so none of their fields is kept.
 */
class ForecastHourKt() : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ForecastHourKt> {
        override fun createFromParcel(parcel: Parcel) = ForecastHourKt()

        override fun newArray(size: Int): Array<ForecastHourKt?> = arrayOfNulls(size)
    }
}
