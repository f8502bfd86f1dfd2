/*
 * Parses optional JSON into a ConfigBackupTransfer with Gson, inflates the transfer layout into a
 * plain Dialog, and fills its four texts, theme colours and icon from that config. The click
 * handlers, the dismiss listener and a lifecycle observer all close over the same dialog and root
 * view, and every listener callback receives that pair. Everything runs inside one try, so a
 * failure before or during the show callback reaches listener.onError instead of propagating.
 */
package com.android.hdteam.backup_transfer

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.android.hdteam.backup_transfer.callback.BackupTransferListener
import com.android.hdteam.backup_transfer.model.ConfigBackupTransfer
import com.android.hdteam.backup_transfer.utils.setPreventDoubleClick
import com.android.hdteam.backup_transfer.utils.setSafeBackgroundTintColor
import com.android.hdteam.backup_transfer.utils.setSafeCardBackgroundColor
import com.android.hdteam.backup_transfer.utils.setSafeTextColor
import com.android.hdteam.backup_transfer.utils.setTextFromMap
import com.bumptech.glide.Glide
import com.google.gson.Gson

object BackupTransferUtils {
    /**
     * Shows the transfer dialog when isDirectShow or mustOpenNow, its texts, colours, image and
     * action link taken from jsonData (a ConfigBackupTransfer; the layout's texts stand where it
     * has none). The action button opens the link, the bottom text closes the dialog, the
     * lifecycle's end dismisses it; listener hears show, action, dismiss and any error.
     */
    fun showDialogTransfer(
        context: Context?, isDirectShow: Boolean, jsonData: String?, mustOpenNow: Boolean,
        lifecycle: Lifecycle?, listener: BackupTransferListener?
    ) {
        // With no context, or with both flags false, it returns before doing anything, and the
        // listener hears nothing.
        if (context == null || !(isDirectShow || mustOpenNow)) return
        try {
            // Null or blank JSON gives a null config, which skips the theme, image and link steps
            // below. Malformed JSON throws and lands in the catch.
            val config = if (jsonData.isNullOrBlank()) null else Gson().fromJson(jsonData, ConfigBackupTransfer::class.java)
            val root = LayoutInflater.from(context).inflate(R.layout.dialog_backup_transfer_common, null)
            val dialog = Dialog(context)
            dialog.setContentView(root)
            val title = root.requireViewById<TextView>(R.id.tvTitleTop)
            val description = root.requireViewById<TextView>(R.id.tvDescription)
            val action = root.requireViewById<TextView>(R.id.tvAction)
            val bottom = root.requireViewById<TextView>(R.id.tvBottom)
            title.setTextFromMap(config?.textTitle)
            description.setTextFromMap(config?.textDescription)
            action.setTextFromMap(config?.textActionButton)
            bottom.setTextFromMap(config?.textBottom)
            config?.theme?.let { theme ->
                root.requireViewById<CardView>(R.id.cardParent).setSafeCardBackgroundColor(theme.colorBgDialog)
                title.setSafeTextColor(theme.colorTextTitle)
                description.setSafeTextColor(theme.colorTextDescription)
                bottom.setSafeTextColor(theme.colorTextBottom)
                action.setSafeBackgroundTintColor(theme.colorBgButtonAction)
                action.setSafeTextColor(theme.colorTextButtonAction)
            }
            // A blank URL counts as none. While Glide loads, the bundled placeholder is shown in
            // the icon view.
            config?.imageUrl?.takeIf { it.isNotBlank() }?.let {
                Glide.with(context).load(it).placeholder(R.drawable.img_lib_backup_transfer)
                    .into(root.requireViewById<ImageView>(R.id.ivIcon))
            }
            // The order on a tap is the listener, then the link, then dismissal, so the dialog
            // closes even when opening the link fails.
            action.setPreventDoubleClick {
                listener?.onClickActionButton(dialog, root)
                config?.actionLink?.takeIf { it.isNotBlank() }?.let { link ->
                    runCatching {
                        // FLAG_ACTIVITY_NEW_TASK is needed because context may be any Context
                        // rather than an Activity. A link that no app can open throws, and the
                        // error is reported through onError.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }.onFailure { listener?.onError(it as? Exception ?: Exception(it)) }
                }
                dialog.dismiss()
            }
            bottom.setPreventDoubleClick { dialog.dismiss() }
            // This fires for every way the dialog closes: the action button, the bottom text, the
            // lifecycle's ON_DESTROY and the dialog being cancelled.
            dialog.setOnDismissListener { listener?.onDismissDialog(dialog, root) }
            lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this)
                        // As in dismissWith, the observer removes itself on ON_DESTROY and
                        // dismisses the dialog only if it is still showing.
                        if (dialog.isShowing) dialog.dismiss()
                    }
                }
            })
            dialog.show()
            listener?.onShowDialog(dialog, root)
        } catch (e: Exception) {
            listener?.onError(e)
        }
    }
}
