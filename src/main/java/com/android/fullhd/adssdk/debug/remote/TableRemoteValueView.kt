/*
 * A FrameLayout debug screen that lists every Firebase Remote Config key with its string value,
 * sorted by key. Construction inflates the layout into this view, attaches the list adapter, wires
 * the back, clear and reload buttons, and fills the list once from the values already held. Reload
 * fetches with no minimum interval and refreshes the list when the fetch task completes. Clear
 * resets the config and refreshes the list. Firebase calls run inside runCatching; only fetch
 * failures are logged.
 */
package com.android.fullhd.adssdk.debug.remote

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.databinding.LayoutTableRemoteValueDebugViewAdsSdkBinding
import com.android.fullhd.adssdk.debug.model.RemoteValueModel
import com.android.fullhd.adssdk.utils.LogUtils
import com.android.fullhd.adssdk.utils.extension.setPreventDoubleClick
import com.android.fullhd.adssdk.utils.extension.showToast
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class TableRemoteValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "TableRemoteValueView"
    }

    /**
     * Although lazy, the binding is first touched in init, so inflation happens during
     * construction; passing true attaches the layout as a child of this view.
     */
    private val binding by lazy {
        LayoutTableRemoteValueDebugViewAdsSdkBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }
    /**
     * The click callback is a no-op, so tapping a row does nothing.
     */
    private val listAdapterRemoteValue: ListAdapterRemoteValueAdDebug by lazy {
        ListAdapterRemoteValueAdDebug(
            onClickItem = {},
        )
    }

    init {
        binding.recyclerLogRemoteValue.adapter = listAdapterRemoteValue
        // mOnClickBack is declared below init and is still unassigned when this line runs, but the
        // lambda reads it only at click time, after construction, so a later setOnClickBack takes
        // effect.
        binding.ivBack.setPreventDoubleClick { mOnClickBack.invoke() }
        // Reset, refresh and toast share one runCatching, so a throw in any step skips the steps
        // after it, and nothing is logged.
        binding.ivClear.setPreventDoubleClick {
            kotlin
                .runCatching {
                    Firebase.remoteConfig.reset()
                    updateListValue()
                    context.showToast("Clear all value in remote config")
                }
        }
        binding.ivReload.setPreventDoubleClick { fetchAllValue() }
        updateListValue()
    }

    private var mOnClickBack: () -> Unit = {}

    fun setOnClickBack(onClickBack: () -> Unit) {
        mOnClickBack = onClickBack
    }

    // region function fetch all remote value
    fun fetchAllValue() {
        kotlin
            .runCatching {
                FirebaseApp.initializeApp(AdsSDK.app)
                val remoteConfig = Firebase.remoteConfig
                val configSettings = remoteConfigSettings {
                    // A zero interval makes each reload request values from the server instead of
                    // reusing a recent fetch.
                    minimumFetchIntervalInSeconds = 0
                }
                remoteConfig.setConfigSettingsAsync(configSettings)
                // The complete listener fires on success and on failure, so the list is refreshed
                // either way.
                remoteConfig.fetchAndActivate().addOnCompleteListener {
                    updateListValue()
                }
            }.onFailure {
                LogUtils.error(TAG, it.toString())
            }
    }
    // endregion

    // region update list remote value
    fun updateListValue() {
        kotlin
            .runCatching {
                val listValue =
                    Firebase
                        .remoteConfig
                        .all
                        .map {
                            // If getString returns an empty string for the key, the string from
                            // the entry in `all` is used instead.
                            var value = Firebase.remoteConfig.getString(it.key)
                            if (value.isEmpty()) {
                                value = it.value.asString()
                            }
                            RemoteValueModel(it.key, value)
                        }.toMutableList()
                // sortedBy on String keys is case-sensitive, so keys starting with uppercase
                // letters are listed before lowercase ones.
                listAdapterRemoteValue.submitList(listValue.sortedBy { item -> item.key })
            }
    }
    // endregion
}
