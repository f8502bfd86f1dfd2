package com.ralretia.vn.compass

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

fun Context.getActivities(): List<ActivityInfo> {
    return try {
        val packageInfo = packageManager.getPackageInfo(
            packageName, PackageManager.GET_ACTIVITIES
        )
        // activities is null when the package declares none, which yields an empty list.
        packageInfo.activities?.toList().orEmpty()
    } catch (e: Exception) {
        emptyList()
    }
}

fun Context.findAdActivities(): List<Class<*>> {
    // Matching is a case-insensitive substring test, so the bare "ads" also hits names like
    // "DownloadsActivity" and overlaps most other keywords.
    val adsKeywords = listOf(
        "ads", "unityads", "admob", "google.android.gms.ads",
        "com.google.ads", "facebook.ads", "applovin", "mopub",
        "ironsource", "vungle", "chartboost", "adcolony",
        "inmobi", "pubmatic", "fyber", "pangle",
        "com.android.vending.INSTALL_REFERRER",
        "com.google.firebase.INSTANCE_ID_EVENT"
    )

    // A single name that Class.forName cannot load throws here and discards the whole list, not
    // just that entry.
    return try {
        // One entry per matching keyword, so an activity may appear more than once
        getActivities()
            .flatMap { activity ->
                adsKeywords
                    .filter { keyword ->
                        activity.name.lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.ROOT))
                    }
                    .map { Class.forName(activity.name) }
            }
    } catch (e: Exception) {
        emptyList()
    }
}

fun <T> AppCompatActivity.watchUntilConditionOnTime(
    targetFlow: Flow<T>,
    valueCondition: T,
    collectBlock: (T) -> Unit
) {
    // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is destroyed
    // and collectBlock may never run; a flow that completes without a match ends in
    // NoSuchElementException.
    lifecycleScope.launch {
        try {
            // Chờ cho đến khi tìm được giá trị thỏa mãn điều kiện
            val firstMatch = targetFlow.first { it == valueCondition }
            // Xử lý giá trị đã tìm được hoặc thực hiện hành động tương ứng với giá trị đó
            collectBlock(firstMatch)
            // Hủy corotine sau khi tìm được giá trị đầu tiên
            cancel() // Đây sẽ hủy toàn bộ corotine scope và ngăn việc thu thập thêm dữ liệu
        } catch (e: NoSuchElementException) {
            // Không tìm thấy giá trị nào matching
            "No value found matching condition: ${e.message}"
        } catch (e: Exception) {
            // Xử lý lỗi nếu có trong quá trình thu thập dữ liệu
            "Error collecting flow: ${e.message}"
        }
    }
}
