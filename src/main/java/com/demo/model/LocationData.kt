/*
 * Mutable holder for a location's coordinates, geocoded Address, distance and altitude, made
 * Parcelable so it can travel in Intents and Bundles; CREATOR rebuilds it from the stream that
 * writeToParcel produces.
 */
package com.demo.model

import android.location.Address
import android.os.Parcel
import android.os.Parcelable

class LocationData(
    var address: Address? = null,
    var longitude: Float = 0f,
    var latitude: Float = 0f,
    var distance: Float = 0f,
    var altitude: Double = 0.0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LocationData> {
        override fun createFromParcel(parcel: Parcel): LocationData {
            // Reads must follow writeToParcel's order exactly (address, longitude, latitude,
            // distance, altitude); swapping two floats would silently mix up fields.
            return LocationData(
                parcel.readParcelable(LocationData::class.java.classLoader),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<LocationData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(address, flags)
        dest.writeFloat(longitude)
        dest.writeFloat(latitude)
        dest.writeFloat(distance)
        dest.writeDouble(altitude)
    }
}
