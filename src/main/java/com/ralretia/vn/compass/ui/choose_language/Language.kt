/*
 * Builds the selectable language list by pairing each flag drawable with a name from string
 * resources and a two-letter language code.
 */
package com.ralretia.vn.compass.ui.choose_language

import android.content.Context
import com.ralretia.vn.compass.R
import com.ralretia.vn.data.models.LanguageEntity

object Language {
    /**
     * Builds a new list on each call, so the names follow the locale of the given context, while
     * the codes stay fixed.
     */
    fun provideLanguage(context: Context): List<LanguageEntity> = listOf(
        LanguageEntity(R.drawable.flag_england, context.getString(R.string.english), "en"),
        LanguageEntity(R.drawable.flag_spain, context.getString(R.string.spanish), "es"),
        LanguageEntity(R.drawable.flag_france, context.getString(R.string.french), "fr"),
        LanguageEntity(R.drawable.flag_persian, context.getString(R.string.persian), "fa"),
        LanguageEntity(R.drawable.flag_south_korea, context.getString(R.string.korean), "ko"),
        LanguageEntity(R.drawable.flag_germany, context.getString(R.string.germany), "de"),
        LanguageEntity(R.drawable.flag_japan, context.getString(R.string.japan), "ja"),
        LanguageEntity(R.drawable.ic_nga, context.getString(R.string.dutch),"nl"),
        LanguageEntity(R.drawable.flag_portugal, context.getString(R.string.portuguese), "pt"),
        LanguageEntity(R.drawable.flag_vietnam, context.getString(R.string._vietnamese), "vi"),
    )

    /**
     * A compile-time constant, so its value is inlined at each use site.
     */
    const val LANGUAGE_KEY = "LANGUAGE_KEY"

}
