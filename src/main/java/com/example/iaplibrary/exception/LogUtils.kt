package com.example.iaplibrary.exception

import android.util.Log
import com.example.iaplibrary.IapConnectorV2

private const val TAG = "LogUtils"

object LogUtils{

    internal fun debug(tag: String, message: String?) {
        if (IapConnectorV2.getIsDebug()) {
            // Log tags are limited in length, so only the first 20 characters are used
            Log.d(tag.take(20), "IapDebug: $message")
        }
    }

    /**
     * Nothing is logged unless IapConnectorV2.getIsDebug() returns true; the tag is cut to 20
     * characters.
     */
    internal fun e(tag: String, message: String?) {
        if (IapConnectorV2.getIsDebug()) {
            Log.e(tag.take(20), "IapLogger: $message")
        }
    }

}
