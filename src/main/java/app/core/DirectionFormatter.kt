/*
 * Turns an azimuth into a localized compass label.
 */
package app.core

import android.content.Context
import com.android.hdrate.R

/** The compass point (N, NE, E, ...) of an azimuth in degrees, each covering 45° around it. */
object DirectionFormatter {
    private val names = intArrayOf(
        R.string.n_stan_for, R.string.ne_stan_for, R.string.e_stan_for, R.string.se_stan_for,
        R.string.s_stan_for, R.string.sw_stan_for, R.string.w_stan_for, R.string.nw_stan_for
    )

    @JvmStatic
    fun format(context: Context, azimuth: Float): String =
        context.getString(names[(((azimuth % 360f + 360f) % 360f + 22.5f) / 45f).toInt() % 8])
}
