/*
 * Formats epoch-millisecond values as text for display and for file names. Each call creates a new
 * SimpleDateFormat, which uses the device's default time zone. The display formatters return an
 * error string on failure. formatFileTimestamp falls back to the raw number so a usable file name
 * still results.
 */
package com.android.fullhd.adssdk.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormatter {
    fun formatDateTime(time: Long): String {
        return try {
            val format = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            format.format(time)
        } catch (e: Exception) {
            "Invalid time format $e"
        }
    }

    fun formatTime(time: Long): String {
        return try {
            val format = SimpleDateFormat("HH:mm:ss")
            format.format(time)
        } catch (e: Exception) {
            "Invalid time format $e"
        }
    }

    fun formatTimeMillis(time: Long): String {
        return try {
            val sdf = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
            sdf.format(time)
        } catch (e: Exception) {
            "Invalid time format: $e"
        }
    }

    fun formatFileTimestamp(time: Long): String {
        return try {
            // The pattern uses underscores and no slashes or colons, so the result is safe inside
            // a file name. For example, 14:05:09 produces a name starting with "14_05_09".
            val format = SimpleDateFormat("HH_mm_ss_dd_MM_yyyy")
            format.format(time)
        } catch (e: Exception) {
            time.toString()
        }
    }
}
