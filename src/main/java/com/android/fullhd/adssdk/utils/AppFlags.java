package com.android.fullhd.adssdk.utils;

// Trạng thái chung của ứng dụng
public final class AppFlags {
    /**
     * Both flags are static and start false, so every caller shares them until a setter changes
     * them.
     */
    public static final AppFlags instance = new AppFlags();

    private static boolean isFirstLaunch = false;
    private static boolean isConsentGiven = false;

    private AppFlags() {}

    /**
     * Kiểm tra xem đây có phải là lần khởi chạy đầu tiên hay không.
     */
    public final boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    /**
     * Kiểm tra xem người dùng đã cấp sự đồng ý hay chưa.
     */
    public final boolean isConsentGiven() {
        return isConsentGiven;
    }

    /**
     * Cập nhật trạng thái lần khởi chạy đầu tiên.
     */
    public final void setFirstLaunch(boolean value) {
        isFirstLaunch = value;
    }

    /**
     * Cập nhật trạng thái sự đồng ý của người dùng.
     */
    public final void setConsentGiven(boolean value) {
        isConsentGiven = value;
    }
}
