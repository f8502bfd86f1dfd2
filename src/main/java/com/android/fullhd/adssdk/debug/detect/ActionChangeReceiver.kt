/*
 * Watches volume-change broadcasts for the music stream and matches a fixed sequence of volume up
 * and down presses; when the whole sequence is entered with the right timing, it opens the SDK
 * debug screen. onReceive drops unrelated intents and works out from the previous and current
 * volume whether the press was an increase or a decrease. It then checks the time since the last
 * press and compares the press with the next expected step. currentStep and lastActionTime keep
 * the progress between broadcasts, so progress lasts only as long as this receiver instance does.
 */
package com.android.fullhd.adssdk.debug.detect

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.utils.DebugLogger
import com.android.fullhd.adssdk.utils.extension.ads_extension.AdsSdkExtensions

class ActionChangeReceiver : BroadcastReceiver() {

    private val TAG = "ActionChangeReceiver"
    enum class VolumeAction { INCREASE, DECREASE }

    companion object {
        const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
        var IS_REGISTER = false
    }

    // Các mẫu thao tác âm lượng cần nhận diện
    private val debugPattern = listOf(
        VolumeAction.INCREASE,
        VolumeAction.INCREASE,
        VolumeAction.DECREASE,
        VolumeAction.INCREASE
    )

    private val releasePattern = listOf(
        VolumeAction.INCREASE,
        VolumeAction.INCREASE,
        VolumeAction.DECREASE,
        VolumeAction.INCREASE,
        VolumeAction.INCREASE
    )
    // Mẫu hành động
    private val pattern by lazy { if (AdsSDK.instance.isDebugMode) debugPattern else releasePattern }

    // Thời gian tối thiểu và tối đa cho mỗi hành động (đơn vị: ms)
    private val MIN_DELAY_MS = 450L
    /**
     * Total window allowed between presses: 450 * 4 + 1000 = 2800 ms with the debug pattern, and
     * 450 * 5 + 1000 = 3250 ms with the release pattern.
     */
    private val MAX_DELAY_MS by lazy { MIN_DELAY_MS * pattern.size + 1000 }

    private var currentStep = 0
    private var lastActionTime: Long = 0L

    private fun onFullActionCompleted(context: Context) {
        AdsSdkExtensions.openDebug(AdsSDK.instance, context)
    }

    private fun reset() {
        currentStep = 0
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // Only volume broadcasts for the music stream count; other streams such as the ringer
            // are ignored.
            if (intent == null || intent.action != VOLUME_CHANGED_ACTION || context == null || intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) != AudioManager.STREAM_MUSIC) return

            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

            // Kiểm tra hành động của người dùng : Tăng âm lượng hay Giảm âm lượng
            val currentVolume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1)
            val previousVolume =
                intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", -1)

            // -1 is the default passed above, so it means the broadcast had no volume value.
            if (currentVolume == -1 || previousVolume == -1) return
            // Reaching maximum volume clears progress, so the sequence must be entered below the
            // top level; lastActionTime is kept.
            if (currentVolume == maxVolume) {
                DebugLogger.logInfo(TAG, "DB: Reset - pattern ")
                reset()
                return
            }

            val now = System.currentTimeMillis()

            // Nếu quá nhanh hoặc quá thời gian, reset lại luôn
            if (lastActionTime != 0L && currentVolume != 0 && previousVolume != 0) {
                val delta = now - lastActionTime
                if (delta < MIN_DELAY_MS || delta > MAX_DELAY_MS) {
                    DebugLogger.logInfo(TAG, "DB: Timeout trigger")
                    lastActionTime = 0
                    reset()
                    return
                }
            }
            // Set before the direction is known, so a broadcast with no volume change still
            // refreshes the time.
            lastActionTime = now
            val action = when {
                currentVolume > previousVolume -> VolumeAction.INCREASE
                currentVolume < previousVolume -> VolumeAction.DECREASE
                else -> null
            } ?: return
            // So sánh mẫu
            if (currentStep < pattern.size && action == pattern[currentStep]) {
                currentStep++
                DebugLogger.logInfo(TAG, "DB: Done step $currentStep")
                if (currentStep >= pattern.size) {
                    onFullActionCompleted(context)
                    // Clearing progress after a match lets the same sequence open the debug screen
                    // again.
                    reset()
                }
            } else {
                // sai thứ tự hoặc hành động không khớp
                reset()
            }

        } catch (e: Throwable) {
        }
    }
}
