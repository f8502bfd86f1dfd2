/*
 * Colour values, kept as strings, for the dialog's texts, background and action button; each may
 * be null.
 */
package com.android.hdteam.backup_transfer.model

import androidx.annotation.Keep

@Keep
data class ThemeBackupTransfer(
    val colorTextTitle: String?,
    val colorTextDescription: String?,
    val colorTextBottom: String?,
    val colorBgDialog: String?,
    val colorBgButtonAction: String?,
    val colorTextButtonAction: String?
)
