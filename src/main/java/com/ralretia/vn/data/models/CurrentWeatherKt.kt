/*
 * Carries current weather readings that Gson fills from short JSON keys, and lets Android pass
 * them between components as a Parcelable. writeToParcel flattens the twelve properties in
 * constructor order, and the nested Creator rebuilds them by reading in that same order, so the
 * two lists must change together. Nullable numbers travel as a presence flag followed by the
 * value, while strings are written directly.
 */
package com.ralretia.vn.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrentWeatherKt(
    @SerializedName("wn")
    private var windDirection: String? = null,
    @SerializedName("p")
    private val pressure: Double? = null,
    @SerializedName("s")
    val icon: String? = null,
    @SerializedName("station")
    val station: String? = null,
    @SerializedName("ws")
    private val windSpeed: Double? = null,
    @SerializedName("t")
    val temp: Int? = null,
    @SerializedName("v")
    val vision: Double? = null,
    @SerializedName("dt")
    private val dt: String? = null,
    @SerializedName("rh")
    private val humidity: Int? = null,
    @SerializedName("td")
    private val dewPoint: Double? = null,
    @SerializedName("uv")
    private val uv: Int? = null,
    @SerializedName("txt")
    val description: String? = null
) : Parcelable {

    /**
     * Writes each field in constructor order; a nullable number becomes 0 alone when null, or 1
     * then its value, so temp = 21 writes 1, 21 and a null temp writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(windDirection)
        if (pressure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pressure)
        }
        parcel.writeString(icon)
        parcel.writeString(station)
        if (windSpeed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(windSpeed)
        }
        if (temp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(temp)
        }
        if (vision == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(vision)
        }
        parcel.writeString(dt)
        if (humidity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(humidity)
        }
        if (dewPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(dewPoint)
        }
        if (uv == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uv)
        }
        parcel.writeString(description)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; any mismatch shifts every
     * later read onto the wrong bytes.
     */
    class Creator : Parcelable.Creator<CurrentWeatherKt> {
        override fun createFromParcel(parcel: Parcel): CurrentWeatherKt {
            // Nullable numbers are preceded by a presence flag (0 = null)
            return CurrentWeatherKt(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Gives a typed array of the requested size with every slot null, for the platform to
         * fill.
         */
        override fun newArray(size: Int): Array<CurrentWeatherKt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentWeatherKt> = CurrentWeatherKt.Creator()
    }

}
