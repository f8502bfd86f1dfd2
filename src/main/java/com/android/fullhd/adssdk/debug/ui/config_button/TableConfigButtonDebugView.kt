/*
 * A debug panel of action buttons, built once in init from a lazily inflated binding. Each row
 * goes through setup, which sets its title, shows the switch icon only on the force-real-ads row,
 * and after every action repaints that icon from PrefsHelper. The back action is whatever
 * setOnClickBack last stored. Any exception while wiring is logged, and the panel is left as far
 * as it got.
 */
package com.android.fullhd.adssdk.debug.ui.config_button

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ext.openPlayStore
import app.ext.setDebouncedClickListener
import app.ext.showToast
import com.android.fullhd.adssdk.debug.data.PrefsHelper
import com.android.fullhd.adssdk.utils.DebugLogger
import debug.ui.ButtonBinding
import debug.ui.ButtonConfigViewBinding
import kotlin.system.exitProcess

/**
 * The config panel: force real ads (read at the next start), kill the app, and shortcuts to the
 * system's locale, developer and time settings and to the app's Play Store page.
 */
class TableConfigButtonDebugView(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    /**
     * A no-op until setOnClickBack supplies one.
     */
    private var mOnClickBack: () -> Unit = {}

    /**
     * The first access, in init, inflates the layout and attaches it to this FrameLayout.
     */
    internal val binding by lazy { ButtonConfigViewBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        // An exception midway leaves the later buttons unconfigured instead of crashing the
        // overlay.
        try {
            binding.tvTitle.text = "Config"
            binding.ivBack.setDebouncedClickListener { mOnClickBack() }
            binding.layoutFilter.isVisible = false
            binding.ivClear.isVisible = false
            // Audience Network's test tools are not part of this app.
            binding.btnOpenFBTester.root.isVisible = false
            binding.btnForeAdReal.setup("Force show ad real") {
                // Flips the stored flag; the toast below reads it back, so it shows the new value.
                PrefsHelper.setShowAdReal(!PrefsHelper.isShowAdReal())
                context.showToast("Force ad real: ${PrefsHelper.isShowAdReal()}, restart the app to apply")
            }
            // Paints the switch once from the stored value before any tap.
            updateForceAdReal()
            // Ends the whole process at once, so the updateForceAdReal call after it never runs.
            binding.btnKillApp.setup("Kill app") { exitProcess(0) }
            binding.btnLocaleSetting.setup("Locale settings") { openSettings(Settings.ACTION_LOCALE_SETTINGS) }
            binding.btnOpenCHPlay.setup("Open CH Play") { context.openPlayStore(context.packageName) }
            binding.btnOpenDeveloper.setup("Developer options") { openSettings(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS) }
            binding.btnTimeSetting.setup("Time settings") { openSettings(Settings.ACTION_DATE_SETTINGS) }
        } catch (e: Throwable) {
            DebugLogger.logError("TableConfigButton", e.toString())
        }
    }

    private fun ButtonBinding.setup(title: String, onClick: () -> Unit) {
        titleText.text = title
        // Only the force-real-ads row has a visible switch icon.
        switchIcon.isVisible = this === binding.btnForeAdReal
        root.setDebouncedClickListener {
            onClick()
            // Runs after every row's action, so the switch always reflects the stored value.
            updateForceAdReal()
        }
    }

    private fun updateForceAdReal() {
        // Green while real ads are forced, gray otherwise.
        binding.btnForeAdReal.switchIcon.setColorFilter(if (PrefsHelper.isShowAdReal()) Color.GREEN else Color.GRAY)
    }

    private fun openSettings(action: String) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start an activity. When no app
        // handles the action, startActivity throws, and the failure becomes a toast.
        runCatching { context.startActivity(Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .onFailure { context.showToast("Cannot open $action") }
    }

    fun setOnClickBack(onClickBack: () -> Unit) {
        mOnClickBack = onClickBack
    }
}
