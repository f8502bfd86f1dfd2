/*
 * Shows every ad model registered in AdsSDK as a debug table, narrowed by two spinners for ad type
 * and ad state. updateListAdModelFromConfig rebuilds the snapshot mapAdDebug from
 * AdsSDK.instance.adModels, and updateStateAdModel patches one entry of it. updateListAdapter
 * filters that snapshot by the current spinner values, writes the current screen path and submits
 * the rows. While attached, a coroutine loop calls updateListAdapter every 1.2 s; it re-filters
 * and redraws the snapshot but does not rebuild it. Click callbacks are no-ops until the host sets
 * them.
 */
package com.android.fullhd.adssdk.debug.ui.ads_debugger

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.debug.model.AdDebugModel
import com.android.fullhd.adssdk.model.AdModel
import com.android.fullhd.adssdk.model.AdStatus
import com.android.fullhd.adssdk.model.AdType
import com.android.fullhd.adssdk.utils.AppInfoHelper
import com.android.fullhd.adssdk.utils.DebugLogger
import com.android.fullhd.adssdk.utils.extension.ads_extension.getAdMessage
import com.android.fullhd.adssdk.utils.extension.ads_extension.getAdStatus
import app.ext.copyToClipboard
import app.ext.lastNonAdActivity
import app.ext.setDebouncedClickListener
import debug.ui.TableAdDebugViewAdsSdkBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class TableAdDebugView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    private val binding: TableAdDebugViewAdsSdkBinding =
        TableAdDebugViewAdsSdkBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * No-op until setOnClickItem replaces it.
     */
    private var mOnClickItem: ((AdDebugModel) -> Unit) = {

    }
    private var mOnClickBack: (() -> Unit) = {

    }
    private var mOnClickLogger: (() -> Unit) = {

    }
    /**
     * Both "All" constants hold the same text, so the two spinners share their first entry.
     */
    private val DEFAULT_SPINNER_FILTER_ALL = "All"
    private val DEFAULT_SPINNER_FILTER_AD_STATE_ALL = "All"
    /**
     * Extra state entry that keeps only rows whose state is null.
     */
    private val SPINNER_FILTER_AD_STATE_NULL = "NOT PUT CACHED MAP"

    /**
     * Null means no type filtering.
     */
    private var currentAdTypeFilter: AdType? = null
    /**
     * Holds a state name, "All" or SPINNER_FILTER_AD_STATE_NULL. While still null,
     * updateListAdapter keeps only rows whose state is null.
     */
    private var currentAdTypeFilterState: String? = null
    private val listAdapterAd by lazy {
        // The lambda reads mOnClickItem at click time, so a callback set later by setOnClickItem
        // still takes effect.
        ListAdapterAdDebug(onClickItem = { model ->
            mOnClickItem(model)
        }, onClickInfo = {
        })
    }

    init {
        // Any failure is logged, and the view is left with whatever parts were wired before the
        // throw.
        try {
            binding.adRecyclerView.adapter = listAdapterAd
            // Turns off item animations, so the resubmits every 1.2 s redraw rows without change
            // animations.
            binding.adRecyclerView.itemAnimator = null
            binding.backIcon.setDebouncedClickListener {
                mOnClickBack()
            }
            // Each spinner pick stores the filter and rebuilds the snapshot from AdsSDK.
            initSpinnerFilterAdType(currentAdTypeFilter) {
                currentAdTypeFilter = it
                updateListAdModelFromConfig()
            }
            initSpinnerFilterAdState(currentAdTypeFilterState) {
                currentAdTypeFilterState = it
                updateListAdModelFromConfig()
            }
            binding.pathScreenText.setDebouncedClickListener {
                val text = binding.pathScreenText.text.toString()
                // An empty path is not copied.
                if (text.isNotEmpty()) {
                    context.copyToClipboard(text)
                }
            }
            binding.loggerText.setDebouncedClickListener {
                mOnClickLogger()
            }

        } catch (t: Throwable) {
            DebugLogger.logError("TableAdView", t.toString())
        }
    }

    fun initSpinnerFilterAdState(initialAdStateFilter: String? = null, onSelectedItem: (String?) -> Unit) {
        try {
            // Entries run "All", then each AdStatus name in enum order, then the null-state entry
            // last.
            val listAdType = AdStatus.values().map { it.name }.toMutableList().apply {
                add(0, DEFAULT_SPINNER_FILTER_AD_STATE_ALL)
                add(SPINNER_FILTER_AD_STATE_NULL)
            }
            val adapter = ArrayAdapter(context, R.layout.layout_spinner_item_ads_sdk, listAdType)
            adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown_item_ads_sdk)
            binding.adStateSpinner.adapter = adapter

            // A null or unknown initial value gives -1, so the spinner falls back to index 0,
            // which is "All".
            val selectedPosition = listAdType.indexOfFirst {
                it == initialAdStateFilter
            }
            if (selectedPosition >= 0) {
                binding.adStateSpinner.setSelection(selectedPosition)
            } else {
                binding.adStateSpinner.setSelection(0)
            }
            // The listener is attached only after the initial setSelection call.
            binding.adStateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val selectedAdStatusName = listAdType.getOrNull(position)
                    if (selectedAdStatusName == DEFAULT_SPINNER_FILTER_AD_STATE_ALL) {
                        onSelectedItem(DEFAULT_SPINNER_FILTER_AD_STATE_ALL)
                    } else if (selectedAdStatusName == SPINNER_FILTER_AD_STATE_NULL) {
                        onSelectedItem(SPINNER_FILTER_AD_STATE_NULL)
                    } else {
                        // Maps the picked name back through AdStatus and passes on its name, or
                        // null if no status matches.
                        onSelectedItem(AdStatus.values().firstOrNull {
                            it.name == selectedAdStatusName
                        }?.name)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            }
        } catch (t: Throwable) {
            DebugLogger.logError("TableAdView", t.toString())
        }
    }

    fun initSpinnerFilterAdType(initialAdTypeFilter: AdType? = null, onSelectedItem: (AdType?) -> Unit) {
        try {
            // With no such activity the spinner gets no adapter or listener.
            val activity = AdsSDK.instance.lastNonAdActivity() ?: return
            // Takes distinct type names, sorted, with "All" placed first. For example, types named
            // b, a, b give ["All", "a", "b"].
            val listAdType = AdsSDK.instance.adModels.values.map { it.type.typeName }.toSet().sortedBy {
                it
            }.toMutableList().apply {
                add(0, DEFAULT_SPINNER_FILTER_ALL)
            }
            val adapter = ArrayAdapter(activity, R.layout.layout_spinner_item_ads_sdk, listAdType)
            adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown_item_ads_sdk)
            binding.adTypeSpinner.adapter = adapter

            val selectedPosition = listAdType.indexOfFirst {
                it == initialAdTypeFilter?.typeName
            }
            if (selectedPosition >= 0) {
                binding.adTypeSpinner.setSelection(selectedPosition)
            } else {
                binding.adTypeSpinner.setSelection(0)
            }
            binding.adTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val selectedAdTypeName = listAdType.getOrNull(position)
                    // "All" matches no AdType unless one uses that typeName, so it yields null and
                    // turns off type filtering.
                    onSelectedItem(AdType.values().firstOrNull {
                        it.typeName == selectedAdTypeName
                    })
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            }
        } catch (t: Throwable) {
            DebugLogger.logError("TableAdView", t.toString())
        }
    }

    /**
     * Refresh loop, alive only between attach and detach.
     */
    private var jobUpdateAd: Job? = null

    /**
     * Logs any exception thrown in the loop; such an exception also ends the loop.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        DebugLogger.logError("TableAdView", exception.toString())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancels a loop left from an earlier attach, so that reattaching never runs two loops.
        jobUpdateAd?.cancel()
        // A new scope is made on each attach, tied to no lifecycle; only the cancel calls in
        // attach and detach stop it.
        jobUpdateAd = CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            while (isActive) {
                delay(1200) // Wait 1.2 seconds before the next update
                // Run on the main thread
                withContext(Dispatchers.Main) {
                    // Check if the View is still attached to the window
                    if (isAttachedToWindow) {
                        // The view may have been detached between the delay and the switch to the
                        // main thread.
                        updateListAdapter()
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the refresh loop before the view leaves the window.
        jobUpdateAd?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * The back and logger callbacks are set together in one call.
     */
    fun setOnClickAdInspector(mOnClickBack: (() -> Unit), mOnClickLogger: () -> Unit) {
        this.mOnClickBack = mOnClickBack
        this.mOnClickLogger = mOnClickLogger
    }

    fun setOnClickItem(onClickItem: ((AdDebugModel) -> Unit)) {
        mOnClickItem = onClickItem
    }

    private val mapAdDebug = mutableMapOf<String, AdDebugModel>()

    /**
     * Locks on this view instance while clearing and refilling the snapshot.
     */
    @Synchronized
    fun updateListAdModelFromConfig() {
        val listAdModel = AdsSDK.instance.adModels
        mapAdDebug.clear()
        listAdModel.entries.forEach { map ->
            val adModel = map.value
            // Ids are joined with ",\n", so each id shows on its own line; a null ad message
            // becomes "".
            val newAdDebugModel = AdDebugModel(adModel.spaceName, adModel.ids.joinToString(",\n"), adModel.type.idTest, adModel.adsType, adModel.type, adModel.status, AdsSDK.instance.getAdStatus(
                adModel.spaceName
            ), AdsSDK.instance.getAdMessage(adModel.spaceName) ?: "")
            mapAdDebug[adModel.spaceName] = newAdDebugModel
        }
        updateListAdapter()
    }

    fun updateListAdapter() {
        // Applies the type filter first, then the state filter, to a copy of the snapshot.
        val listAdDebug = mapAdDebug.values.toList().filter {
            if (currentAdTypeFilter != null) {
                it.type == currentAdTypeFilter
            } else true
        }.filter {
            // Any value other than "All" filters rows. The null-state entry keeps rows with a null
            // state; other values keep rows whose state name matches.
            if (currentAdTypeFilterState != DEFAULT_SPINNER_FILTER_AD_STATE_ALL) {
                if (currentAdTypeFilterState == SPINNER_FILTER_AD_STATE_NULL) {
                    it.state == null
                } else {
                    it.state?.name == currentAdTypeFilterState
                }
            } else true
        }
        val activity = AdsSDK.instance.lastNonAdActivity()
        // Builds the screen path from the activity's simple name followed by each visible
        // fragment's, for example "MainActivity/HomeFragment". A null activity leaves an empty
        // first part, so the path starts with "/".
        val listScreenDebug = AppInfoHelper.getVisibleFragments(activity).map { it.javaClass.simpleName }.toMutableList()
        listScreenDebug.add(0, activity?.javaClass?.simpleName ?: "")
        binding.pathScreenText.text = listScreenDebug.joinToString("/")
        listAdapterAd.submitList(listAdDebug)
    }

    fun updateStateAdModel(adModel: AdModel?) {
        adModel ?: return
        // Only spaces already in the snapshot are patched; an unknown space is ignored, but the
        // list is still resubmitted.
        if (mapAdDebug.keys.contains(adModel.spaceName)) {
            val adDebug = mapAdDebug[adModel.spaceName]
            if (adDebug != null) {
                // Keeps the id and type fields and refreshes only status, state and message from
                // AdsSDK.
                mapAdDebug[adModel.spaceName] = adDebug.copy(
                    status = adModel.status,
                    state = AdsSDK.instance.getAdStatus(adModel.spaceName),
                    groupNameCached = AdsSDK.instance.getAdMessage(adModel.spaceName) ?: ""
                )
            }
        }
        updateListAdapter()
    }
}
