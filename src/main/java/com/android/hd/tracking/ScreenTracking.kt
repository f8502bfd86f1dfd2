package com.android.hd.tracking

object ScreenTracking {

    var screenStartTime: Long = System.currentTimeMillis()
        private set

    /**
     * The text "null" rather than a missing value, so the first screen reports previous_screen as
     * that string.
     */
    var previousScreen: String = "null"
        private set

    private var currentScreen: String = "null"

    /**
     * Gọi khi MỘT màn hình bị "che" bởi một màn hình khác
     * (screen = tên của screen VỪA RỜI KHỎI)
     */
    fun onScreenPause(screen: String?) {
        // 1. Kiểm tra null hoặc rỗng ngay lập tức
        if (screen.isNullOrEmpty()) {
            return // Dừng lại, không log gì
        }

        // 2. Sử dụng hàm logParams để log sự kiện với tên screen
        Tracking.logParams(screen) {
            param("previous_screen", previousScreen)
            param(
                "engagement_time",
                (System.currentTimeMillis() - screenStartTime).toString()
            )
        }
    }

    /**
     * Gọi khi MỘT màn hình xuất hiện trên cùng (screen = tên của screen MỚI)
     */
    fun setCurrentScreen(screen: String?) {
        // 1. Kiểm tra null hoặc rỗng ngay lập tức
        if (screen.isNullOrEmpty()) {
            return // Dừng lại, không log gì
        }

        // 2. Chỉ update nếu màn hình mới khác màn hình cũ
        if (currentScreen != screen) {
            previousScreen = currentScreen
            currentScreen = screen
        }
        // Dù là trường hợp nào, "có màn hình mới xuất hiện"
        // nên ta luôn reset thời gian về 0
        screenStartTime = System.currentTimeMillis()
    }
}
