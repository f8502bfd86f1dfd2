/*
 * Builds per-ad log file paths under the app's private files directory and reads bundled asset
 * text, returning an empty string instead of throwing when an asset cannot be read.
 */
package com.android.fullhd.adssdk.utils

import android.content.Context
import com.android.fullhd.adssdk.model.AdModel
import java.io.File

object AdFileHelper {
    fun createLogFile(context: Context, adModel: AdModel): File {
        val logDir = File(context.filesDir, "ad_logging")
        if (!logDir.exists()) {
            logDir.mkdir()
        }

        // There is one subfolder per ad type name. mkdir creates only a single level, so
        // ad_logging must already exist, which the step above ensures.
        val adTypeDir = File(logDir, adModel.type.name)
        if (!adTypeDir.exists()) {
            adTypeDir.mkdir()
        }

        val timestamp = System.currentTimeMillis()
        // Only the path is returned and the file itself is not created. Two calls for the same
        // space name within the same second yield the same name.
        val fileName = "${adModel.spaceName}_${TimeFormatter.formatFileTimestamp(timestamp)}.txt"
        return File(adTypeDir, fileName)
    }

    fun readAssetText(context: Context, path: String): String {
        return try {
            context.assets
                .open(path)
                .bufferedReader()
                .use { it.readText() }
        } catch (e: Exception) {
            DebugLogger.logError("FileUtils", e.toString())
            ""
        }
    }
}
