/*
 * Hosts the remote config debug screen: a list of every Firebase Remote Config key with its
 * current value, plus back, clear and reload buttons. The view inflates its layout into itself on
 * first use in init, attaches the list adapter and fills the list straight away. Clear resets
 * Remote Config and reload forces a fresh fetch. Both end by rebuilding the list through
 * updateListValue.
 */
package com.android.fullhd.adssdk.debug.ui.remote

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.debug.model.RemoteValueModel
import com.android.fullhd.adssdk.utils.DebugLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import debug.ui.RemoteValueDebugViewBinding
import app.ext.copyToClipboard
import app.ext.setDebouncedClickListener
import app.ext.showToast

@SuppressLint("SetTextI18n")
class TableRemoteValueView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    companion object {
        const val TAG_STACK = "TableRemoteValueView"
    }

    /**
     * Tapping a row copies its value to the clipboard.
     */
    private val listAdapterRemoteValue =
        ListAdapterRemoteValueAdDebug(context) {
            context.copyToClipboard(
                it.value
            )
        }
    private val binding: RemoteValueDebugViewBinding by lazy {
        RemoteValueDebugViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }
    /**
     * Does nothing until setOnClickBack supplies a handler.
     */
    private var mOnClickBack = {}

    init {
        try {
            binding.recyclerLogRemoteValue.adapter = listAdapterRemoteValue
            binding.ivBack.setDebouncedClickListener {
                mOnClickBack()
            }
            binding.ivClear.setDebouncedClickListener {
                runCatching{
                    Firebase.remoteConfig.reset()
                    updateListValue()
                    context.showToast("Clear all value in remote config")
                }
            }
            binding.ivReload.setDebouncedClickListener {
                context.showToast("Reload all value in remote config")
                fetchAllValue()
            }
            updateListValue()
        }catch (e: Throwable) {
            DebugLogger.logError(TAG_STACK, e.toString())
        }
    }

    fun fetchAllValue() {
        try {
            // Makes sure the default Firebase app exists before Remote Config is used.
            FirebaseApp.initializeApp(AdsSDK.instance.application)
            Firebase.remoteConfig.apply {
                setConfigSettingsAsync(remoteConfigSettings {
                    // A zero interval makes every reload go to the server instead of reusing
                    // recently fetched values.
                    minimumFetchIntervalInSeconds = 0
                })
                // The complete listener runs on success and on failure, so the list refreshes
                // either way.
                fetchAndActivate().addOnCompleteListener {
                    updateListValue()
                }
            }
        }catch (e: Throwable) {
            DebugLogger.logError(TAG_STACK, e.toString())
        }
    }

    fun setOnClickBack(onClickBack: () -> Unit) {
        mOnClickBack = onClickBack
    }

    fun updateListValue() {
        runCatching{
            // Rows are ordered by value length, so short flags come first and long JSON blobs sink
            // to the bottom; a value of length 1 lists before one of length 7.
            listAdapterRemoteValue.submitList(Firebase.remoteConfig.all.map {
                val key = it.key
                // An empty string from getString falls back to the entry's own string form.
                val value = Firebase.remoteConfig.getString(it.key).ifEmpty { it.value.asString() }
                RemoteValueModel(key, value)
            }.toMutableList().sortedBy { it.value.length })
        }
    }
}
