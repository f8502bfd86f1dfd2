/*
 * Context extensions that hand work to other apps through intents: clipboard copy with a
 * confirmation toast, device and system-bar lookups, and launchers for an explicit activity, the
 * Play Store listing, subscription pages, app settings, a URL and web search. Most launchers add
 * FLAG_ACTIVITY_NEW_TASK so they can start from a non-activity context. They differ in failure
 * handling: some swallow errors, some try a second intent, and some let the exception reach the
 * caller. showToast is the shared feedback path and draws a custom layout at the top of the
 * screen.
 */
package app.ext

import android.app.SearchManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.android.fullhd.adssdk.utils.DebugLogger

import debug.ui.ToastDebugViewBinding

fun Context?.copyToClipboard(textCopy: String, label: String = "")
{
    // A null receiver skips both the clipboard write and the toast without failing, although the
    // clip is still built.
    val clipboard: ClipboardManager? =
        this?.let { ContextCompat.getSystemService(it, ClipboardManager::class.java) }
    val clip = ClipData.newPlainText(label, textCopy)
    clipboard?.setPrimaryClip(clip)
    this?.showToast("Đã sao chép: $textCopy")
}

fun Context.getDeviceId(): String?
{
    return try
    {
        // Can return null if the setting is absent; only an exception switches to the Build-field
        // fallback.
        Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }
    catch (e: Exception)
    {
        // The fallback joins five Build fields with underscores, so devices with the same build
        // values produce the same string.
        Build.ID + "_" + Build.DEVICE + "_" + Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.DISPLAY
    }
}

fun Context.getNavigationBarHeight(): Int
{
    var navigationBarHeight = 0
    try
    {
        // Looks up the platform dimen by name; an id of 0 means not found, which leaves the height
        // at 0, as does any exception.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0)
        {
            navigationBarHeight = resources.getDimensionPixelSize(resourceId)
        }
    }
    catch (ignored: Exception) {}

    return navigationBarHeight
}

fun Context.getStatusBarHeight(): Int
{
    try
    {
        // Same lookup as the navigation bar height, returning 0 when the dimen is absent or the
        // lookup throws.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightId > 0)
        {
            return resources.getDimensionPixelSize(statusBarHeightId)
        }
    }
    catch (ignored: Exception) {}

    return 0
}

/**
 * Open Activity using package name and activity class name.
 * Use:
 * getContext().openActivity("com.android.vending", "com.android.vending.AssetBrowserActivity") {
 *   // Failure
 *   // print toast
 * }
 */
fun Context.openActivity(pkgName: String, nameActivity: String, onFailed: () -> Unit){
    try {
        // The explicit component means only that exact activity can answer; any failure, such as a
        // missing app or an activity that cannot be started, goes to onFailed.
        val intent = Intent().apply {
            component = ComponentName(pkgName, nameActivity)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        this.startActivity(intent)
    } catch (e: Exception){
        onFailed()
    }
}

fun Context.openPlayStore(pkgName: String)
{
    // Tạo một Intent để mở Play Store
    val playStoreIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("market://details?id=$pkgName")
        // Pinning the package keeps the market URI from opening in another store app; if the Play
        // Store is missing, startActivity fails and the browser fallback below runs.
        setPackage("com.android.vending")
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    // Kiểm tra lỗi nếu không mở được Play Store
    runCatching {
        startActivity(playStoreIntent)
    }.onFailure {
        // Nếu không mở được Play Store, có thể mở trình duyệt thay vì
        val browserIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=$pkgName")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Errors from the browser attempt are dropped as well, so this function never throws from
        // startActivity.
        runCatching {
            startActivity(browserIntent)  // Thử mở trình duyệt
        }
    }
}

fun Context.openSubscriptions(enabled: Boolean)
{

    // Nothing happens when enabled is false.
    if (enabled)
    {
        var uri = "https://play.google.com/store/account/subscriptions?sku=" + packageName
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.android.vending") // ép mở đúng app Play
        try
        {
            this.startActivity(intent)
        }
        catch (e: Exception)
        {
            // tránh crash trên thiết bị không có Play Store
            uri = "https://play.google.com/store/account/subscriptions?sku=" + packageName
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The retry uses the same URI without setPackage, so any handler such as a browser can
            // open it; this second start is not caught, so its exception reaches the caller.
            this.startActivity(intent)
        }
    }
}

fun openMarketDetails(context: Context?)
{
    val intent = Intent(Intent.ACTION_VIEW)
    val result = runCatching {
        // A null context gives an empty id, and the safe call skips startActivity. No NEW_TASK
        // flag is added, and failures are only logged.
        intent.data = Uri.parse("market://details?id=${context?.packageName ?: ""}")
        context?.startActivity(intent)
    }
    result.onFailure {
        DebugLogger.logError("ContextExtension", it.toString())
    }
}

/**
 * Open Application Detail
 */
fun Context.openAppSettings(enabled: Boolean)
{
    if (enabled)
    {
        // All errors are swallowed, and enabled false does nothing.
        runCatching {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.startActivity(intent)
        }
    }
}

fun Context.openSubscriptionsForSku(sku: String)
{
    // Both sku and packageName are inserted into the query without escaping.
    val uriStr = "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriStr))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.setPackage("com.android.vending") // ép mở đúng app Play
    try { this.startActivity(intent) }
    catch (_: Exception)
    {
        // fallback nếu không có Play
        val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriStr))
        fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // As in openSubscriptions, the unpinned retry is not caught.
        this.startActivity(fallbackIntent)
    }
}

fun Context.openUrl(url: String)
{
    // A malformed URL or a missing handler is swallowed by runCatching.
    runCatching {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }
}

fun Context.webSearch(url: String)
{
    val intent = Intent(Intent.ACTION_WEB_SEARCH)
    // Limits handling to the named package, and the start is not wrapped, so a missing app or
    // handler throws to the caller.
    intent.setPackage("com.google.android.googlequicksearchbox")
    intent.putExtra(SearchManager.QUERY, url)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    this.startActivity(intent)
}

fun Context.showToast(message: String)
{
    val toast = Toast(this)
    // A layout inflated through ToastDebugViewBinding replaces the default toast view; the toast
    // is placed at top center with no offset and uses the long duration.
    val binding = ToastDebugViewBinding.inflate(LayoutInflater.from(this))
    toast.setView(binding.root)
    binding.tvText.text = message
    toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
    toast.setDuration(Toast.LENGTH_LONG)
    toast.show()

}
