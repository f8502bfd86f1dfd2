/*
 * Base for data-bound activities: it applies LocaleHelper's locale to the base context, inflates
 * layoutId into binding, hides system bars on each resume and reports screen entry and exit to
 * ScreenTracker.
 */
package com.demo.base

import analytics.screen.ScreenTracker
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import locale.LocaleHelper

abstract class BaseActivity<V : ViewDataBinding> : AppCompatActivity() {

    /**
     * Content view id
     */
    abstract val layoutId: Int
    abstract val screenName: String
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V
        private set

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context is handed to super, so resources this activity loads come from it.
        val localeContext = LocaleHelper.setLocale(newBase)
        super.attachBaseContext(localeContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once, so bars are hidden again after returning; a
        // swipe shows them only transiently.
        with(WindowCompat.getInsetsController(window, binding.root)) {
            hide(WindowInsetsCompat.Type.navigationBars())
            hide(WindowInsetsCompat.Type.statusBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        // A blank screenName skips tracking, and the same check in onPause keeps entries and exits
        // paired.
        if (screenName.isNotBlank()) {
            ScreenTracker.instance.trackScreen(screenName)
        }
    }

    override fun onPause() {
        super.onPause()

        if (screenName.isNotBlank()) {
            ScreenTracker.instance.logScreenExit(screenName)
        }
    }
}
