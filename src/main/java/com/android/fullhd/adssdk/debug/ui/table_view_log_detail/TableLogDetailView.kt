/*
 * Shows the stored ad log for one space name in a list, with a title and back, clear, save and
 * debug buttons. The buttons call callbacks the host sets; clear and save receive the current
 * space name. While the view is attached, a coroutine reloads the entries for that name from
 * StorageLogAdUtil every 1.5 s and submits them to the adapter. Until setSpaceName gives a
 * non-empty name, nothing is loaded.
 */
package com.android.fullhd.adssdk.debug.ui.table_view_log_detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.utils.DebugLogger
import com.android.fullhd.adssdk.utils.extension.ads_extension.showAd
import debug.ui.LogDetailDebugViewBinding
import app.ext.lastNonAdActivity
import app.ext.setDebouncedClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TableLogDetailView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        const val TAG_STACK = "TableLogDetailView"
    }


    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        DebugLogger.logError(TAG_STACK, throwable.toString())
    }

    /**
     * Inflates into this layout on first use, which is the init block below.
     */
    private val binding by lazy {
        LogDetailDebugViewBinding.inflate(LayoutInflater.from(context), this, true)
    }


    private val listAdapterLogAd by lazy {
        ListAdapterLogDetailAdDebug()
    }

    /**
     * The callbacks default to no-ops, so a click before any setter runs does nothing.
     */
    private var mOnClickBack: () -> Unit = {}
    private var mOnClickSaveLog: (String) -> Unit = {}
    private var mOnClickClear: (String) -> Unit = {}

    /**
     * An empty name means no space is shown; polling and updateListLog skip loading.
     */
    private var mSpaceName: String = ""


    fun setOnClickBack(onClickBack: () -> Unit) {
        mOnClickBack = onClickBack
    }

    fun setOnClickClear(onClickClear: (String) -> Unit) {
        mOnClickClear = onClickClear
    }

    fun setOnClickSaveLog(onClickSaveLog: (String) -> Unit) {
        mOnClickSaveLog = onClickSaveLog
    }

    /**
     * The list is not reloaded here. The next polling tick, or a direct updateListLog call, picks
     * up the new name.
     */
    fun setSpaceName(spaceName: String) {
        mSpaceName = spaceName
        binding.tvTitle.text = mSpaceName
    }

    init {
        try {
            binding.recyclerLogAd.adapter = listAdapterLogAd
            binding.ivBack.setDebouncedClickListener {
                mOnClickBack.invoke()
            }
            binding.ivClear.setDebouncedClickListener {
                mOnClickClear.invoke(mSpaceName)
            }
            binding.ivSaveLog.setDebouncedClickListener {
                mOnClickSaveLog.invoke(mSpaceName)
            }
            // Shows an ad with the first id of this space's model, or with an empty id when the
            // space has no model. It does nothing when no activity is found, and any error is
            // swallowed.
            binding.ivDebug.setDebouncedClickListener {
                try {
                    val activity =
                        AdsSDK.lastNonAdActivity() ?: return@setDebouncedClickListener
                    val adsSDK: AdsSDK = AdsSDK
                    val adsId = adsSDK.getAdModel(mSpaceName)?.ids?.firstOrNull() ?: ""
                    adsSDK.showAd(activity, adsId)
                } catch (e: Throwable) {
                }
            }
        } catch (e: Throwable) {
            DebugLogger.logError(TAG_STACK, e.toString())
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancels an earlier loop, so attaching again does not start a second poller.
        jobUpdateLog?.cancel()
        // Refresh the log list every 1.5 s while the view stays attached
        jobUpdateLog =
            CoroutineScope(Dispatchers.Main + coroutineExceptionHandler).launch {
                if (!isActive) return@launch
                delay(1500)
                while (true) {
                    if (mSpaceName.isNotEmpty() && this@TableLogDetailView.isAttachedToWindow) {
                        updateListLog(mSpaceName)
                    }

                    if (!isActive) return@launch
                    delay(1500)
                }
            }
    }


    override fun onDetachedFromWindow() {
        jobUpdateLog?.cancel()
        super.onDetachedFromWindow()
    }

    private var jobUpdateLog: Job? = null

    /**
     * Calls for any name other than the current one are ignored, so stale callers cannot overwrite
     * the list.
     */
    fun updateListLog(spaceName: String) {
        if (spaceName == mSpaceName && spaceName.isNotEmpty()) {
            val listLog = StorageLogAdUtil.getLogBySpace(spaceName)
            // An empty log skips the map, so first() and last() are never called on an empty list.
            // With a single entry, that entry is marked both first and last.
            val listData = listLog.map { model ->
                model.copy(
                    isFirst = model == listLog.first(),
                    isLast = model == listLog.last()
                )
            }
            // Submits a fresh list instance so the adapter diffs it against the old one.
            listAdapterLogAd.submitList(listData.toMutableList())
        }
    }
}
