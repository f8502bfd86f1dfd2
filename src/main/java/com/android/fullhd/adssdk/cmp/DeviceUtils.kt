/*
 * Builds the device id the consent SDK expects for marking a test device.
 */
package com.android.fullhd.adssdk.cmp

import android.app.Activity
import android.provider.Settings
import java.security.MessageDigest

object DeviceUtils {
    /** The device's id as the consent SDK names a test device: MD5 of ANDROID_ID, upper-case hex. */
    fun getHashedId(activity: Activity): String {
        // A null ANDROID_ID is hashed as the empty string instead of failing.
        val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // Each of MD5's 16 bytes becomes two upper-case hex digits, giving 32 characters.
        return MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
            .joinToString("") { "%02X".format(it) }
    }
}
