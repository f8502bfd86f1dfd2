/*
 * Each check is true only when the device reports a default sensor of that type; nothing is asked
 * of the user.
 */
package sensor

import android.content.Context

/** The flashlight screen's names for the checks of SensorSupport (sensors need no permission). */
object PermissionUtils {
    fun hasSensorAccess(context: Context) = SensorSupport.hasAccelerometer(context)

    fun hasMagneticAccess(context: Context) = SensorSupport.hasMagneticSensor(context)
}
