/*
 * Maps a weather icon code string to a raw resource id, choosing the resource for a forecast entry
 * by exact text match.
 */
package com.ralretia.vn.compass.utils.weather

import com.ralretia.vn.compass.R

object WeatherUtils {
    /**
     * Matching is exact and case-sensitive, and null also reaches the else branch; for example
     * "d211" and "d321" both give wd7, while "D211", "x000" or null give wd3, the same resource as
     * "d400".
     */
    fun getDrawableByIconCode(iconCode: String?): Int {
        // Codes starting with d map into the wd resources and codes starting with n into the wn
        // resources, following the same suffix pattern, so "n211" gives wn7 just as "d211" gives
        // wd7.
        return when (iconCode) {
            "d000" -> R.raw.wd1
            "d100", "d200", "d300", "d500" -> R.raw.wd2
            "d210", "d220", "d310", "d320" -> R.raw.wd4
            "d211", "d221", "d311", "d321" -> R.raw.wd7
            "d212", "d222", "d312", "d322" -> R.raw.wd9
            "d240", "d340", "d440" -> R.raw.wd6
            "d400" -> R.raw.wd3
            "d410", "d420", "d430" -> R.raw.wd5
            "d411", "d421", "d431" -> R.raw.wd8
            "d412", "d422", "d432" -> R.raw.wd10
            "d600" -> R.raw.wd11
            "n000" -> R.raw.wn1
            "n100", "n200", "n300", "n500" -> R.raw.wn2
            "n210", "n220", "n310", "n320" -> R.raw.wn4
            "n211", "n221", "n311", "n321" -> R.raw.wn7
            "n212", "n222", "n312", "n322" -> R.raw.wn9
            "n240", "n340", "n440" -> R.raw.wn6
            "n400" -> R.raw.wn3
            "n410", "n420", "n430" -> R.raw.wn5
            "n411", "n421", "n431" -> R.raw.wn8
            "n412", "n422", "n432" -> R.raw.wn10
            "n600" -> R.raw.wn11
            else -> R.raw.wd3
        }
    }

}
