/*
 * Gson fills it from the short keys dt, t and s. It is written to and read from a Parcel by hand,
 * and both sides must keep the same order: dt, temp, icon.
 */
package com.ralretia.vn.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One hour of the forecast ("fch"): its time, temperature and icon code. */
data class ForecastHourKt(
    @SerializedName("dt")
    val dt: String? = null,
    @SerializedName("t")
    val temp: Int? = null,
    @SerializedName("s")
    val icon: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dt)
        // writeValue, unlike writeInt, keeps a null temp; readValue gives back a boxed Int or
        // null.
        parcel.writeValue(temp)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ForecastHourKt> {
        override fun createFromParcel(parcel: Parcel) = ForecastHourKt(
            parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString()
        )

        override fun newArray(size: Int): Array<ForecastHourKt?> = arrayOfNulls(size)
    }
}
