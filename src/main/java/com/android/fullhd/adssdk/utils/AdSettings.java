package com.android.fullhd.adssdk.utils;

import com.android.fullhd.adssdk.AdsSDK;
import com.android.fullhd.adssdk.model.AdModel;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// Cấu hình chung cho quảng cáo
public final class AdSettings {
    /**
     * All state below is static, so this instance is only an access handle and every caller reads
     * and writes the same values.
     */
    public static final AdSettings instance = new AdSettings();

    public static boolean adsEnabled = true;
    public static boolean resumeEnabled = true;
    public static boolean loadingInProgress = false;
    public static AdModel currentAd;
    /**
     * Defaults to 300, which already sits inside the 0..500 range that setTimeoutMs enforces.
     */
    public static long timeoutMs = 300L;
    /** Thời điểm quảng cáo cuối cùng được hiển thị. */
    public static long lastAdShownTime = Long.MAX_VALUE;
    /** Thời điểm quảng cáo cuối cùng được tải thành công. */
    public static long lastAdLoadedTime = Long.MAX_VALUE;
    private static boolean adsAllowed = true;

    // Flow cho trạng thái quảng cáo, khởi tạo là true
    public static MutableStateFlow<Boolean> adStateFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    private AdSettings() {}

    /**
     * Kiểm tra xem quảng cáo có được phép hiển thị hay không.
     */
    public static boolean isAdsAllowed() {
        return adsAllowed;
    }

    /**
     * Kiểm tra xem quảng cáo có đang được bật hay không.
     */
    public static boolean isAdsEnabled() {
        // True whenever AdSdkState reports enabled. Otherwise the local flag counts only while
        // AdsSDK.instance reports disabled, so setAdsEnabled(true) alone does not guarantee true.
        return (!AdsSDK.INSTANCE.isDebugMode() && adsEnabled) || AdSdkState.INSTANCE.isAdsEnabled();
    }

    /**
     * Kiểm tra xem quảng cáo khi resume có được bật hay không.
     */
    public static boolean isResumeEnabled() {
        return resumeEnabled;
    }

    /**
     * Kiểm tra xem quá trình tải quảng cáo có đang diễn ra hay không.
     */
    public final boolean isLoadingInProgress() {
        return loadingInProgress;
    }

    /**
     * Lấy mô hình quảng cáo hiện tại.
     */
    public final AdModel getCurrentAd() {
        return currentAd;
    }

    /**
     * Lấy thời gian chờ cho quảng cáo.
     */
    public final long getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * Lấy thời điểm quảng cáo cuối cùng được hiển thị.
     */
    public final long getLastAdShownTime() {
        return lastAdShownTime;
    }

    /**
     * Holds Long.MAX_VALUE until setLastAdLoadedTime runs. A "now minus this" elapsed check stays
     * negative until then, so callers must treat that value as never loaded.
     */
    public final long getLastAdLoadedTime() {
        return lastAdLoadedTime;
    }

    /**
     * Returns the shared mutable flow, which starts as TRUE, so any holder can emit new states to
     * every collector.
     */
    public final MutableStateFlow<Boolean> getAdStateFlow() {
        return adStateFlow;
    }

    // --- Các phương thức setters ---

    public final void setResumeEnabled(boolean resumeEnabled) {
        AdSettings.resumeEnabled = resumeEnabled;
    }

    public final void setCurrentAd(AdModel currentAd) {
        AdSettings.currentAd = currentAd;
    }

    public static void setAdsEnabled(boolean adsEnabled) {
        AdSettings.adsEnabled = adsEnabled;
    }

    // Giới hạn thời gian chờ trong khoảng 0..500
    public final void setTimeoutMs(long timeoutMs) {
        // Values are clamped rather than rejected: -20 becomes 0, 800 becomes 500, and 300 stays
        // 300.
        AdSettings.timeoutMs = RangesKt.coerceIn(timeoutMs, 0L, 500L);
    }

    /**
     * Stored as given, with no check against lastAdLoadedTime or the clock.
     */
    public final void setLastAdShownTime(long lastAdShownTime) {
        AdSettings.lastAdShownTime = lastAdShownTime;
    }

    public final void setLastAdLoadedTime(long lastAdLoadedTime) {
        AdSettings.lastAdLoadedTime = lastAdLoadedTime;
    }
}
