/*
 * Extension helpers for views: a debounced click listener, color setters that apply a color string
 * only when it parses, and a text setter that picks one entry from a language-keyed map.
 */
package com.android.hdteam.backup_transfer.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import java.util.Locale

@Keep
fun View.setPreventDoubleClick(delay: Long = 400L, action: () -> Unit) {
    // Each call installs a new listener with its own lastClickTime, replacing any listener set
    // before; because lastClickTime starts at 0, the first click always runs.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // Skipped clicks leave the window unchanged: with delay 400, a click handled at 1000
            // ms blocks one at 1300, but one at 1450 runs.
            if (currentTime - lastClickTime < delay) return
            action()

            // This is stamped after action returns, so the wait for a slow action is counted from
            // its end.
            lastClickTime = System.currentTimeMillis()
        }
    })
}

@Keep
fun View.setSafeBackgroundColor(hexColor: String?) {
    if (hexColor.isNullOrBlank()) {
        return
    }
    try {
        // Blank input and strings that Color.parseColor rejects both leave the current background
        // unchanged; the setters below behave the same way.
        val color = Color.parseColor(hexColor)
        this.setBackgroundColor(color)
    } catch (e: Exception) {
        "setSafeBackgroundColor: $e"
    }
}

@Keep
fun View.setSafeBackgroundTintColor(hexColor: String?) {
    if (hexColor.isNullOrBlank()) return
    try {
        val color = Color.parseColor(hexColor)
        backgroundTintList = ColorStateList.valueOf(color)
    } catch (e: Exception) {
        "setSafeBackgroundColor: $e"
    }
}


@Keep
fun CardView.setSafeCardBackgroundColor(hexColor: String?) {
    if (hexColor.isNullOrBlank()) return
    try {
        val color = Color.parseColor(hexColor)
        this.setCardBackgroundColor(color)
    } catch (e: Exception) {
        "setSafeCardBackgroundColor: $e"
    }
}


@Keep
fun TextView.setSafeTextColor(hexColor: String?) {
    if (hexColor.isNullOrBlank()) return
    try {
        val color = Color.parseColor(hexColor)
        this.setTextColor(color)
    } catch (e: Exception) {
        "setSafeTextColor: $e"
    }
}


@Keep
fun TextView.setSafeHintTextColor(hexColor: String?) {
    if (hexColor.isNullOrBlank()) return
    try {
        val color = Color.parseColor(hexColor)
        this.setHintTextColor(color)
    } catch (e: Exception) {
        "setSafeHintTextColor: $e"
    }
}

@Keep
fun TextView.setTextFromMap(
    map: Map<String, String>?,
    fallbackLang: String = "en",
    preferredLang: String? = null
) {
    try {
        if (map.isNullOrEmpty()) return

        // Keys are matched against bare language codes such as "en", so a key like "en-US" is
        // reached only through firstOrNull. For example, with no preferredLang, both locales "de"
        // and map {en, fr}, the "en" text is used.
        val langToUse = when {
            !preferredLang.isNullOrBlank() -> preferredLang
            else -> context.resources.configuration.locales[0].language
        }

        val systemLang = Locale.getDefault().language

        // Preferred language first, then system language, then fallback, then any value
        val text = map[langToUse]
            ?: map[systemLang]
            ?: map[fallbackLang]
            ?: map.values.firstOrNull()

        text?.let {
            this.text = it
        }

    } catch (e: Throwable) {
        "setTextFromMap: $e"
    }
}
