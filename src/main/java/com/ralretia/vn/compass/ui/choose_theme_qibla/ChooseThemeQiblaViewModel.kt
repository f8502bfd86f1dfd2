/*
 * Keeps the qibla compass themes as LiveData and marks the chosen one through each item's active
 * flag. getTheme builds the fixed list and, when a stored selection exists, sets the flag only on
 * the item with that id. selectTheme moves the flag to a given index, and themeSelected returns
 * the first active item. Each change replaces the whole list with copies, so observers always get
 * a new value.
 */
package com.ralretia.vn.compass.ui.choose_theme_qibla

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseViewModel
import com.ralretia.vn.compass.utils.MMKVKey
import com.ralretia.vn.data.models.ModelCompass
import javax.inject.Inject

private const val TAG = "ChooseThemeQiblaFragment"

class ChooseThemeQiblaViewModel @Inject constructor() : BaseViewModel() {

    private val _theme : MutableLiveData<List<ModelCompass>> = MutableLiveData()
    val theme : LiveData<List<ModelCompass>> = _theme

    /**
     * Call this before selectTheme or themeSelected. Until then the value is null, themeSelected
     * returns null and selectTheme does nothing.
     */
    fun getTheme(context: Context) {
       val idTheme = MMKVKey.getThemeQiblaSelect(context)
        val listTheme = if (idTheme == null){
            provideThemeQibla(context)
        } else {
            val listTheme1by1 = provideThemeQibla(context)
            // Example: stored id 3 makes style 3 active and id 1 inactive, while a stored id that
            // matches no item leaves every item inactive.
            listTheme1by1.map { it.copy(
                active = idTheme.id == it.id
            )}
        }
        _theme.value = listTheme
    }

    /**
     * The index must lie inside the current list, because List.get throws for any other position.
     */
    fun selectTheme(index: Int) {
        val theme = _theme.value?.get(index)
        if (theme != null) {
            // Items are matched by ModelCompass value equality with the item at index. The ids are
            // unique, so exactly that item becomes active and all others are cleared.
            _theme.value = _theme.value?.map { it.copy(active = theme == it) }
                ?: listOf()
        }
    }

    /**
     * Returns null when the list is not loaded or no item is active, for example after getTheme
     * with an unknown stored id.
     */
    val themeSelected: ModelCompass?
        get() = _theme.value?.find {
            it.active
        }
    companion object {
        /**
         * Builds seven themes with ids 1 to 7 in display order, and only id 1 starts active. Each
         * entry passes the same drawable three times. Names come from string resources, with the
         * number appended for styles 2 to 7.
         */
        fun provideThemeQibla(context: Context): List<ModelCompass> {
           return listOf(
                ModelCompass(
                    id = 1,
                    nameCompass = context.getString(R.string._default),
                    R.drawable.qibla_style_1,
                    R.drawable.qibla_style_1,
                    R.drawable.qibla_style_1,
                    true
                ),
               ModelCompass(
                    2,
                   context.getString(R.string.style) + " 2",
                    R.drawable.qibla_style_2,
                    R.drawable.qibla_style_2,
                    R.drawable.qibla_style_2,
                    false
                ),
                ModelCompass(
                    3,
                    context.getString(R.string.style) + " 3",
                    R.drawable.qibla_style_3,
                    R.drawable.qibla_style_3,
                    R.drawable.qibla_style_3,
                    false
                ),
                ModelCompass(
                    4,
                    context.getString(R.string.style) + " 4",
                    R.drawable.qibla_style_4,
                    R.drawable.qibla_style_4,
                    R.drawable.qibla_style_4,
                    false
                ),
                ModelCompass(
                    5,
                    context.getString(R.string.style) + " 5",
                    R.drawable.qibla_style_5,
                    R.drawable.qibla_style_5,
                    R.drawable.qibla_style_5,
                    false
                ),
                ModelCompass(
                    6,
                    context.getString(R.string.style) + " 6",
                    R.drawable.qibla_style_6,
                    R.drawable.qibla_style_6,
                    R.drawable.qibla_style_6,
                    false
                ),
                ModelCompass(
                    7,
                    context.getString(R.string.style) + " 7",
                    R.drawable.qibla_style_7,
                    R.drawable.qibla_style_7,
                    R.drawable.qibla_style_7,
                    false
                ),
            )
        }
    }
}
