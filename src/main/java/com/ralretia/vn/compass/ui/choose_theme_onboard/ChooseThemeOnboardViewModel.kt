/*
 * Holds the onboarding theme list as LiveData and tracks which theme is marked active.
 */
package com.ralretia.vn.compass.ui.choose_theme_onboard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppPreferences
import base.BaseViewModel
import com.ralretia.vn.compass.ui.choose_theme.ChooseThemeViewModel
import com.ralretia.vn.data.models.ModelCompass

class ChooseThemeOnboardViewModel : BaseViewModel() {
    var onboardingShown = false
    private val themesData = MutableLiveData<List<ModelCompass>>()
    val themes: LiveData<List<ModelCompass>>
        get() = themesData

    fun loadThemes(context: Context) {
        val all = ChooseThemeViewModel.getDefaultCompasses(context)
        // Only the first two default compasses are offered.
        val limited = all.take(2)
        val saved = AppPreferences.getSelectedTheme(context)
        // Preselect based on saved theme if available
        val result = if (saved != null) {
            // A theme is active only if its id equals the saved one. Without a saved theme, the
            // default flags stay as built.
            limited.map { it.copy(active = saved.id == it.id) }
        } else {
            limited
        }
        themesData.value = result
    }

    fun getSelectedTheme(): ModelCompass? = themesData.value?.firstOrNull { it.active }

    fun selectThemeAt(index: Int) {
        val list = themesData.value ?: return
        val selected = list[index]
        // Equality is structural, so every item equal to the selected one becomes active and all
        // others inactive. An index outside the list throws.
        themesData.value = list.map { it.copy(active = it == selected) }
    }
}
