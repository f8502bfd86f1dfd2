/*
 * Carries one forecast day that Gson fills from short JSON keys, and writes it to an Android
 * Parcel so it can move between components. writeToParcel emits all fourteen properties in
 * constructor order and the nested Creator reads them back in that same order, so editing one side
 * alone corrupts every field after the change. Nullable numbers are written as a presence flag
 * plus value, and strings go straight through writeString.
 */
package com.ralretia.vn.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * uv is a String here, so it is
 * parcelled without a flag.
 */
data class ForeCastDayKt(
    @SerializedName("pr")
    private var pr: Double? = null,
    @SerializedName("pp")
    val precipitation: Int? = null,
    @SerializedName("set")
    private val sunSet: String? = null,
    @SerializedName("tx")
    val tempMax: Int? = null,
    @SerializedName("wn")
    private val windDirection: String? = null,
    @SerializedName("rise")
    private val sunRise: String? = null,
    @SerializedName("tn")
    val tempMin: Int? = null,
    @SerializedName("p")
    val pressure: Int? = null,
    @SerializedName("s")
    val icon: String? = null,
    @SerializedName("rh_avg")
    val avgHumidity: Double? = null,
    @SerializedName("wsx")
    val windSpeed: Double? = null,
    @SerializedName("dt")
    private val dt: String? = null,
    @SerializedName("uv")
    val uv: String? = null,
    @SerializedName("txt")
    val description: String? = null
) : Parcelable {

    /**
     * Flattens the fields in constructor order; for example, tempMax = 30 with tempMin null writes
     * 1, 30 for the first and a lone 0 for the second, which createFromParcel reads back as 30 and
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // pr is a var, so Kotlin cannot smart-cast it to non-null after the check; copying it to a
        // local lets writeDouble receive a plain Double.
        val pr = this.pr
        if (pr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pr)
        }
        if (precipitation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(precipitation)
        }
        parcel.writeString(sunSet)
        if (tempMax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tempMax)
        }
        parcel.writeString(windDirection)
        parcel.writeString(sunRise)
        if (tempMin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tempMin)
        }
        if (pressure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pressure)
        }
        parcel.writeString(icon)
        if (avgHumidity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(avgHumidity)
        }
        if (windSpeed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(windSpeed)
        }
        parcel.writeString(dt)
        parcel.writeString(uv)
        parcel.writeString(description)
    }

    /**
     * Returns 0 since no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the day positionally, so each argument must sit at the same index as its write;
     * reading a flag where a double was written would misalign everything after it.
     */
    class Creator : Parcelable.Creator<ForeCastDayKt> {
        override fun createFromParcel(parcel: Parcel): ForeCastDayKt {
            // Nullable numbers are preceded by a presence flag (0 = null)
            return ForeCastDayKt(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the given size for the platform to populate.
         */
        override fun newArray(size: Int): Array<ForeCastDayKt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForeCastDayKt> = ForeCastDayKt.Creator()
    }

}
