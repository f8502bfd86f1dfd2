/*
 * Callbacks for a backup-transfer dialog: action-button clicks, showing, dismissing and errors,
 * each passed the dialog and its root view.
 */
package com.android.hdteam.backup_transfer.callback

import android.app.Dialog
import android.view.View
import androidx.annotation.Keep

@Keep
interface BackupTransferListener {
    fun onClickActionButton(alertDialog: Dialog?, root: View?)

    // Optional callback; does nothing unless overridden
    fun onShowDialog(alertDialog: Dialog?, root: View?) {}

    fun onDismissDialog(alertDialog: Dialog?, root: View?)

    fun onError(ex: Exception)
}
