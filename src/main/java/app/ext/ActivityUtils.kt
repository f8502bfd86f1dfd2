/*
 * Extension helpers that read the activity list held by AdsSDK to pick a live screen, tell ad
 * screens apart from app screens and find the visible fragment's class, plus lookups of the app's
 * version, network state and a lifecycle-gated runner. The activity helpers scan from the end of
 * activities and skip any activity whose isFinishing is true. Ad detection goes through
 * isAdActivity, which lastNonAdActivity and isLastActivityAd both use.
 */
package app.ext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment

import com.android.fullhd.adssdk.AdsSDK
import com.google.android.gms.ads.AdActivity

fun AdsSDK.lastRunningActivity(): Activity?
{
    // Scans from the end, so a finishing activity at the tail is passed over in favour of the one
    // before it; null when the list is empty or every entry is finishing.
    return activities.lastOrNull { !it.isFinishing }
}

/**
 * Ad screens are removed before the finishing check, so an open ad at the tail yields the app
 * activity before it in the list.
 */
fun AdsSDK.lastNonAdActivity(): Activity? {
    return activities
        .filterNot { isAdActivity(it) }
        .lastOrNull { !it.isFinishing }
}


fun AdsSDK.lastAppCompatActivity(): AppCompatActivity?
{
    // The predicate has already required AppCompatActivity, so the safe cast only narrows the
    // type.
    return activities.lastOrNull { it is AppCompatActivity && !it.isFinishing } as? AppCompatActivity
}

fun AdsSDK.currentFragmentClass(): Class<*>? {
    // Reads AdsSDK.instance rather than the receiver. When a NavHostFragment holds exactly one
    // child, that child's class is returned; with no such host, or a host holding zero or two
    // children, the activity's class is returned.
    val activity = AdsSDK.instance.lastAppCompatActivity() ?: return null

    val navHost = activity.supportFragmentManager.fragments
        .firstOrNull { it.isNavHostWithSingleChild() }

    return if (navHost != null) {
        // Index 0 is in range because isNavHostWithSingleChild required exactly one child.
        val currentFragment = navHost.childFragmentManager.fragments[0]
        currentFragment.javaClass
    } else {
        activity.javaClass
    }
}

fun Application.getVersionCode(): Long
{
    // Any exception from the package lookup yields -1 instead of a version code.
    return try {
        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        // API 28 and up expose the long version code; older releases only have the int field,
        // widened here.
        val versionCode: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        versionCode
    } catch (e: Exception) {
        -1L
    }
}

fun Application.getVersionName(): String
{
    return try {
        // An empty string stands for both a null versionName and a failed lookup.
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}

fun AdsSDK.isAdActivity(activity: Activity?): Boolean
{
    // True for the ads library's AdActivity, or when the activity's fully qualified class name is
    // listed in fullScreenActivityClasses.
    return activity is AdActivity
            || (AdsSDK.instance.fullScreenActivityClasses.contains(activity?.javaClass?.name))
}

private fun Fragment.isNavHostWithSingleChild(): Boolean
{
    return this is NavHostFragment && childFragmentManager.fragments.size == 1
}

/**
 * Returns true when the active network has internet capability; also true if the check itself fails.
 */
fun Context.isNetworkAvailable(): Boolean
{
    return try {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork

        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    } catch (e: Exception) {
        true
    }
}

fun isNumeric(input: String): Boolean
{
    // Accepts only digits and dots, at least one character: "12.5" and "1.2.3" pass, while "" and
    // "-1" fail.
    val regex = Regex("^[0-9.]+$")
    return regex.matches(input)
}

/**
 * Runs [onActon] now if the lifecycle is resumed, otherwise once it next resumes.
 */
fun Lifecycle?.runWhenResumed(onActon: () -> Unit)
{
    // With no lifecycle to watch, the action runs at once.
    this ?: return onActon()

    if (this.currentState == Lifecycle.State.RESUMED)
    {
        onActon()
    }
    else
    {
        // Observer runs the action on the next resume and then removes itself
        var observer: LifecycleEventObserver? = null

        // Declared before assignment so the object can pass itself to removeObserver.
        observer = object : LifecycleEventObserver
        {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
            {
                if (event == Lifecycle.Event.ON_RESUME)
                {
                    // Removal comes before the action, so the action runs for only one resume.
                    this@runWhenResumed.removeObserver(observer!!)
                    onActon()
                }
            }
        }
        addObserver(observer)
    }
}

fun AdsSDK.isLastActivityAd(): Boolean
{
    // Uses the unfiltered lookup, so this is true only when the last non-finishing activity is
    // itself an ad.
    val activity = lastRunningActivity()
    if (AdsSDK.instance.isAdActivity(activity))
    {
        return true
    }
    return false
}
