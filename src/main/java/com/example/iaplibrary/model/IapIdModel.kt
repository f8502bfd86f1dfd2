/*
 * Describes one product id and its type, and reads the whole list by parsing an asset file's text
 * with Gson into an array that becomes a list.
 */
package com.example.iaplibrary.model

import android.content.Context
import com.example.iaplibrary.utils.Utils
import com.google.gson.Gson

// A product declared in the asset config: [{"productId": "...", "type": "inapp" | "subs"}, ...]
data class IapIdModel(val productId: String, val type: String) {
    companion object {
        // The products of the asset file; a missing or empty file gives none
        fun getDataInput(context: Context, fileName: String): List<IapIdModel> =
            Gson().fromJson(Utils.getStringAssetFile(fileName, context), Array<IapIdModel>::class.java)?.toList() ?: emptyList()
    }
}
