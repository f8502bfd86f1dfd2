/*
 * Holds an activity with show and close callbacks, plus companion flags shared by every instance,
 * and builds a default AdRequest.
 */
package com.ralretia.vn.compass.utils.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest

@Deprecated(" bo tu ver 24")
class AppOpenManager(
    val activity: Activity,
    val onShowOpenApp: () -> Unit,
    val onCloseOpenApp: () -> Unit
) {
    companion object {
        var isNotShowOpenApp = true
        var currentScreenForOpenApp = ""

    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }
}
