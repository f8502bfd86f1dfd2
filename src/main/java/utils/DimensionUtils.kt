/*
 * Converts pixels to dp by the system display density, so at density 2.0 both 90 and 91 px give
 * 45.
 */
package utils

import android.content.res.Resources

object DimensionUtils {
    /** Pixels to density-independent pixels on the display's density, truncated toward zero. */
    fun pxToDp(px: Float): Int = (px / Resources.getSystem().displayMetrics.density).toInt()
}
