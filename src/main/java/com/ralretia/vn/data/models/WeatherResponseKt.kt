/*
 * Holds a weather API reply that Gson maps from JSON through short serialized keys, and makes it
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * must stay in lockstep. Each handles the status string, then the current conditions, the hourly
 * list, the daily list and the update value, in that order. Nested items go through their own
 * CREATOR and writeToParcel.
 */
package com.ralretia.vn.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WeatherResponseKt(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("cc")
    val currentWeather: CurrentWeatherKt? = null,
    @SerializedName("fch")
    val fch: MutableList<ForecastHourKt>? = null,
    @SerializedName("fcd")
    val fcd: MutableList<ForeCastDayKt>? = null,
    @SerializedName("update")
    val update: Double? = null

    ) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag; lists also carry their size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else CurrentWeatherKt.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            // The size is read before the list is built, so each lambda call consumes the next
            // hour item in sequence. With flag 1 and size 3, three ForecastHourKt items are read
            // back to back.
            ForecastHourKt.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            ForeCastDayKt.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        val currentWeather = currentWeather
        if (currentWeather == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentWeather.writeToParcel(parcel, flags)
        }
        val fch = fch
        if (fch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many to consume. An empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(fch.size)
            for (item in fch) {
                item.writeToParcel(parcel, flags)
            }
        }
        val fcd = fcd
        if (fcd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fcd.size)
            for (item in fcd) {
                item.writeToParcel(parcel, flags)
            }
        }
        val update = update
        // A null update writes only the 0 flag, so the reader skips readDouble.
        if (update == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(update)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeatherResponseKt> {
        override fun createFromParcel(parcel: Parcel): WeatherResponseKt {
            return WeatherResponseKt(parcel)
        }

        override fun newArray(size: Int): Array<WeatherResponseKt?> {
            return arrayOfNulls(size)
        }
    }
}
