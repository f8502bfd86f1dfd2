/*
 * A hook the app implements to customise the ads loading dialog.
 */
package com.android.fullhd.adssdk.view.loading.dialog

import android.app.Dialog
import android.view.View

/** Lets the app give the loading dialog its own theme and touch its view on create and on show. */
interface DialogLoadingConfigurator {
    val themeId: Int

    /**
     * The default bodies do nothing, so an implementer overrides only the hooks it needs.
     */
    fun onCreate(view: View?, dialog: Dialog) {}

    fun onShow(view: View?, dialog: Dialog) {}

    companion object {
        /** Full screen, no title, see-through: the layout draws the dialog itself. */
        val defaultThemeId = android.R.style.Theme_Translucent_NoTitleBar
    }
}
