/*
 * Opens a web address through an ACTION_VIEW intent and prints any failure to start it instead of
 * throwing.
 */
package com.ralretia.vn.compass.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri

fun openUrl(context: Context, url: String) {
    val formattedUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
        "http://$url"
    } else {
        url
    }

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(formattedUrl))
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
