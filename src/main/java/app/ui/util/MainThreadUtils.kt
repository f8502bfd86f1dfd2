package app.ui.util

import android.content.res.Resources
import android.os.Handler
import android.os.Looper

// Extension để chạy code trên UI chính sau 1 khoảng delay
// Extension function to run code on UI thread after a delay
fun Any.runOnMainDelayed(delayMillis: Long, block: () -> Unit) {
    // Posts to the main looper, so block runs on the UI thread even when this is called from a
    // background thread.
    Handler(Looper.getMainLooper()).postDelayed({ block() }, delayMillis)
}

// Lấy chiều rộng màn hình - Get screen width
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
