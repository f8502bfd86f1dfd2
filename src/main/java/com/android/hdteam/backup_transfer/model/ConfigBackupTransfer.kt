/*
 * Dialog setup with an optional theme, string-keyed text maps, an image URL and an action link;
 * every field may be null.
 */
package com.android.hdteam.backup_transfer.model

import androidx.annotation.Keep

@Keep
data class ConfigBackupTransfer(
   val theme: ThemeBackupTransfer?,
   val textTitle: Map<String, String>?,
   val textDescription: Map<String, String>?,
   val textActionButton: Map<String, String>?,
   val textBottom: Map<String, String>?,
   val imageUrl: String?,
   val actionLink: String?
)
