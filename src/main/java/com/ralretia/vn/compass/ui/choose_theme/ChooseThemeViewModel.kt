/*
 * Holds the theme list the picker shows and tracks which entry is active. loadCompasses builds the
 * fixed list and marks the saved theme. selectCompass replaces the list with a copy in which one
 * entry is active, and getSelectedCompass reads that flag back. Every change goes through
 * _compasses, so observers of compasses see each new list.
 */
package com.ralretia.vn.compass.ui.choose_theme

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppPreferences
import base.BaseViewModel
import com.ralretia.vn.compass.R
import com.ralretia.vn.data.models.ModelCompass

class ChooseThemeViewModel : BaseViewModel() {

    private val _compasses = MutableLiveData<List<ModelCompass>>()
    val compasses: LiveData<List<ModelCompass>> get() = _compasses

    fun loadCompasses(context: Context) {
        val theme = AppPreferences.getSelectedTheme(context)
        // With a saved theme, only entries whose id equals its id become active: saved id 12 turns
        // id 12 on and id 1 off. A saved id absent from the list leaves none active. With nothing
        // saved, the literal flags apply, so id 1 is active.
        _compasses.value = if (theme == null) getDefaultCompasses(context) else getDefaultCompasses(context).map { it.copy(active = theme.id == it.id) }
    }

    fun getSelectedCompass(): ModelCompass? {
        // Returns the first active entry, or null when none is active or nothing is loaded.
        return compasses.value?.find { it.active }
    }

    fun selectCompass(position: Int) {
        // Only a missing list returns early; a position outside the list throws from get.
        val selectedTheme = compasses.value?.get(position) ?: return
         // Entries are compared by data-class equality with the tapped one, so every other entry
         // is switched off.
         _compasses.value =  compasses.value?.map { it.copy(active = selectedTheme == it) } ?: emptyList()
    }

    companion object{
        /**
         * Builds a new list on each call. Its order is the display order and the index
         * selectCompass uses, while the first field is the id saved in preferences.
         */
        fun getDefaultCompasses(context: Context): List<ModelCompass> {
            return listOf(
                ModelCompass(1, context.getString(R.string._default), -1, R.drawable.compass3, -1, true),
                ModelCompass(10, context.getString(R.string.christmas_1), -1, R.drawable.laban_chissmas1, R.drawable.kim_chissmas1, false),
                ModelCompass(11, context.getString(R.string.modern_compass), -1, R.drawable.laban_moden_06, R.drawable.kim_moden_06, false),
                ModelCompass(12, context.getString(R.string.modern_compass), -1, R.drawable.laban_moden_07, R.drawable.kim_moden_07, false),
                ModelCompass(13, context.getString(R.string.modern_compass), -1, R.drawable.laban_moden_08, R.drawable.kim_moden_08, false),
                ModelCompass(14, context.getString(R.string.modern_compass), -1, R.drawable.laban_moden_09, R.drawable.kim_moden_09, false),
                ModelCompass(2, context.getString(R.string.golden_compass), -1, R.drawable.golden_compass_theme, R.drawable.goden_kim, false),
                ModelCompass(3, context.getString(R.string.metal_compass), -1, R.drawable.metal_compass_layer02, R.drawable.metal_compass_layer01, false),
                ModelCompass(4, context.getString(R.string.classic_compass), -1, R.drawable.classic_compass_layer02, R.drawable.classic_compass_layer01, false),
                ModelCompass(5, context.getString(R.string.classic_compass_2), -1, R.drawable.classic_compass2_layer02, R.drawable.classic_compass2_layer01, false),
                ModelCompass(6, context.getString(R.string.astronomy_compass), -1, R.drawable.astronomy_compass_layer02, R.drawable.astronomy_compass_layer01, false),
                ModelCompass(7, context.getString(R.string.world_map_compass), -1, R.drawable.world_map_compass_layer02, R.drawable.world_map_compass_layer01, false),
                ModelCompass(8, context.getString(R.string.world_map_compass_2), -1, R.drawable.world_map_compass2_layer02, R.drawable.world_map_compass2_layer01, false),
                ModelCompass(9, context.getString(R.string.modern_compass), -1, R.drawable.modern_compass_layer02, R.drawable.modern_compass_layer01, false)
            )
        }
    }

}
