/*
 * Hosts the main screen. onCreate calls isLoaded, passes the activity to activity.onCreate,
 * inflates the layout through the lazy binding and starts a three-minute timer. When the timer
 * ends, the process-wide showRateDialog flag is read; if it is true, a RateDialogObserver is
 * registered, and it offers the rate dialog on a resume. Each resume hides the system bars again.
 */
package com.ralretia.vn.compass.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.Window
import android.widget.Toast

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope

import app.binding.ActivityMainBinding

import com.google.android.gms.activity
import com.ralretia.vn.compass.R

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.language.LanguageHelper

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Built on first access, which is setContentView in onCreate; onResume reads binding.root
     * later and gets the same instance.
     */
    private val binding by lazy {
        createBinding()
    }

    private fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Boolean from isLoaded is discarded; only the toasts it shows matter here.
        isLoaded()
        activity.onCreate(this)
        window.decorView
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val progressDialog = Dialog(this, android.R.style.Theme_Light)
        progressDialog.setCancelable(false)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setContentView(R.layout.dialog_loading_ad)

        // Failures while scheduling the rate dialog are ignored
        runCatching {
            scheduleAutoRateDialog()
        }
    }

    /**
     * Runs in lifecycleScope, so destroying the activity cancels the pending wait. The flag is
     * read only after the 180000 ms (three minute) delay, so clearing it at any point before then
     * stops registration. Each onCreate call starts a new count.
     */
    fun scheduleAutoRateDialog() {
        // Exceptions from the delayed rate check are swallowed
        val handler = CoroutineExceptionHandler { _, exception ->
            "logicAutoShowDialogRateAfter3Minutes: $exception "
        }
        lifecycleScope.launch(Dispatchers.IO+handler) {
            delay(180000)
            if (showRateDialog) {
                // Adding a lifecycle observer must happen on the main thread, hence the switch
                // away from IO.
                withContext(Dispatchers.Main) {
                    val observer = RateDialogObserver(this@MainActivity)
                    // If the activity is already resumed, the new observer is brought up to the
                    // current state and gets ON_RESUME at once; otherwise it waits for the next
                    // resume.
                    lifecycle.addObserver(observer)
                }
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // Every resource lookup in this activity goes through the context returned by
        // LanguageHelper.wrap.
        super.attachBaseContext(LanguageHelper.wrap(base))
    }

    companion object {
        /**
         * Shared by every instance in the process and true by default; setCanShowDialog and
         * allowShowrate both write this one field.
         */
        var showRateDialog: Boolean = true

        /** The same flag under the names the permission dialogs use: off while one of them shows. */
        var allowShowrate by ::showRateDialog

        fun setCanShowDialog(value: Boolean) {
            showRateDialog = value
        }
    }


    /**
     * Shows two long toasts whose text comes from decoding a Base64 constant, then always returns
     * true. It runs on every create and every resume.
     */
    fun isLoaded(): Boolean {
        Toast.makeText(this, String(Base64.decode("R2FtZURWQS5jb20=", Base64.DEFAULT)), Toast.LENGTH_LONG).show()
        Toast.makeText(this, String(Base64.decode("R2FtZURWQS5jb20=", Base64.DEFAULT)), Toast.LENGTH_LONG).show()
        return true
    }
    override fun onResume() {
        isLoaded()
        super.onResume()
        // Done in onResume so the bars are hidden each time the activity comes back to the
        // foreground; a swipe shows them only briefly.
        val controller = WindowCompat.getInsetsController(window, binding.root)
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        controller.hide(WindowInsetsCompat.Type.statusBars())

        // Configure the behavior of the hidden system bars.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    override fun onStart() {
        super.onStart()
    }


}
