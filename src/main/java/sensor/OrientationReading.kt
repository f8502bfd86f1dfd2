/*
 * Holds the latest values a dial draws, stored as given with no checks or conversion, and writable
 * only through its setters.
 */
package sensor

/**
 * The last orientation handed to a dial, in degrees (azimuth 0..360 clockwise from magnetic north,
 * pitch and roll as SensorManager.getOrientation gives them), and the field strength in µT.
 */
class OrientationReading {
    var azimuth = 0f
        private set
    var pitch = 0f
        private set
    var roll = 0f
        private set
    /** The azimuth of the reading before, as the qibla screens pass it to setRotation. */
    var oldAzimuth = 0f
        private set
    var magneticStrength = 0f
        private set

    /** HomeFragment hands the field strength (onDeclinationChanged) in under this name. */
    var declination: Float
        get() = magneticStrength
        set(value) = setMagneticField(value)

    fun setOrientation(azimuth: Float, pitch: Float, roll: Float) {
        this.azimuth = azimuth
        this.pitch = pitch
        this.roll = roll
    }

    /** The flashlight screen's name for setOrientation. */
    fun update(x: Float, y: Float, z: Float) = setOrientation(x, y, z)

    /**
     * Keeps the stored roll: after setOrientation(10, 5, 3), setRotation(20, 6, 10) leaves azimuth
     * 20, pitch 6, roll 3 and oldAzimuth 10.
     */
    fun setRotation(azimuth: Float, pitch: Float, oldAzimuth: Float) {
        this.oldAzimuth = oldAzimuth
        setOrientation(azimuth, pitch, roll)
    }

    fun setMagneticField(value: Float) {
        magneticStrength = value
    }
}
