/*
 * Provides a full-screen debug panel that lists DebugLogger.logs, lets the user filter them by
 * type with a spinner, and copies an entry's type, tag and message to the clipboard when tapped.
 * Choosing a filter stores it in currentLoggerFilter and resubmits the list right away. While the
 * view is attached to a window, a coroutine loop also resubmits the list every 1.5 seconds using
 * the current filter. The loop is started in onAttachedToWindow and cancelled in
 * onDetachedFromWindow.
 */
package com.android.fullhd.adssdk.debug.ui.ads_logger

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.utils.DebugLogger
import debug.ui.TableAdLoggerViewAdsSdkBinding
import app.ext.copyToClipboard
import app.ext.setDebouncedClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class TableAdLoggerDebugView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: TableAdLoggerViewAdsSdkBinding =
        TableAdLoggerViewAdsSdkBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    private val TAG = "TableAdLoggerDebugView"
    private val DEFAULT_SPINNER_FILTER_ALL = "All"
    /**
     * This holds a spinner label, and is either "All" or a type name that is compared with log
     * types regardless of case.
     */
    private var currentLoggerFilter: String = DEFAULT_SPINNER_FILTER_ALL
    private var jobUpdateAd: Job? = null

    /**
     * The adapter is created on first use, which happens in init. Each tap copies "type-tag", a
     * newline and then the message.
     */
    private val listAdapterInfoApp by lazy {
        ListAdapterLoggerDebug(context) {
            context.copyToClipboard("${it.type}-${it.tag}" + " \n" + it.message)
        }
    }
    /**
     * Errors thrown in the refresh loop are logged here and not rethrown.
     */
    private val coroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            DebugLogger.logError(TAG, throwable.toString())
        }
    /**
     * It defaults to a no-op, so a back tap before setOnClickBack does nothing.
     */
    private var mOnClickBack: () -> Unit = {}

    fun setOnClickBack(onClickBack: () -> Unit) {
        mOnClickBack = onClickBack
    }

    private fun updateListLogger() {
        // "All" passes the whole log list through. Other labels match case-insensitively, so
        // "AppsFlyer" keeps items whose type is "APPSFLYER".
        val listApp = if (currentLoggerFilter == DEFAULT_SPINNER_FILTER_ALL) {
            DebugLogger.logs
        } else DebugLogger.logs.filter {
            it.type.uppercase() == currentLoggerFilter.uppercase()
        }

        listAdapterInfoApp.submitList(listApp)
    }

    fun initSpinnerFilterAdType(
        filter: String? = null,
        onSelectedItem: (String) -> Unit
    ) {
        runCatching {
            val adapterSpinner = mutableListOf(
                DEFAULT_SPINNER_FILTER_ALL,
                "Error",
                "Info",
                "Warning",
                "AppsFlyer"
            )

            val adapter = ArrayAdapter(
                context, R.layout.layout_spinner_item_ads_sdk, adapterSpinner
            )
            adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown_item_ads_sdk)
            binding.adTypeSpinner.adapter = adapter

            // A null or unknown filter gives an index of -1, so the spinner falls back to position
            // 0, which is "All".
            val filterIndex = adapterSpinner.indexOf(filter)
            if (filterIndex >= 0) {
                binding.adTypeSpinner.setSelection(filterIndex)
            } else {
                binding.adTypeSpinner.setSelection(0)
            }

            binding.adTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {

                    // getOrNull skips any position that is outside the label list.
                    adapterSpinner.getOrNull(position)?.let { selected ->
                        if (adapterSpinner.contains(selected)) {
                            onSelectedItem(selected)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }.onFailure {
            DebugLogger.logError(TAG, it.toString())
        }
    }

    init {
        runCatching {
            binding.adRecyclerView.adapter = listAdapterInfoApp
            // No item animator is set, so the resubmits every 1.5 seconds do not animate rows.
            binding.adRecyclerView.itemAnimator = null
            binding.backIcon.setDebouncedClickListener { mOnClickBack() }
            initSpinnerFilterAdType(currentLoggerFilter) { filter ->
                currentLoggerFilter = filter
                updateListLogger()
            }
            binding.scrollDownText.setDebouncedClickListener {
                // An empty list gives -1, and in that case no scroll happens.
                val lastPos = listAdapterInfoApp.itemCount - 1
                if (lastPos >= 0) binding.adRecyclerView.scrollToPosition(lastPos)
            }
        }.onFailure {
            DebugLogger.logError(TAG, it.toString())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any earlier loop is cancelled first, so two attaches never leave two loops polling.
        jobUpdateAd?.cancel()
        // Refresh the log list on the main thread every 1.5 seconds while attached
        jobUpdateAd = CoroutineScope(Dispatchers.Default + coroutineExceptionHandler).launch {
            while (isActive) {
                // The list is read and submitted on the main thread because it updates views. The
                // attach check skips a refresh if the view has been detached in the meantime.
                withContext(Dispatchers.Main) {
                    if (isAttachedToWindow) updateListLogger()
                }
                delay(1500)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // This scope is not tied to any lifecycle, so cancelling here is the only thing that stops
        // the loop.
        jobUpdateAd?.cancel()
        super.onDetachedFromWindow()
    }
}
