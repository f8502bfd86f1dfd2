/*
 * Reads facts about the host app and the device for diagnostics: manifest components, requested
 * permissions with their grant state, signing certificate digests, version and SDK levels, install
 * times, APK size, the visible screen and foreground status. Most queries wrap PackageManager or
 * system-service calls in try/catch and return a sentinel such as "Unknown", -1, 0 or an empty
 * list instead of throwing. getCurrentScreenName builds on getVisibleFragments, which walks the
 * fragment tree recursively. getRequestedPermissions passes each permission through
 * isPermissionGranted. No state is kept between calls.
 */
package com.android.fullhd.adssdk.utils

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppInfoHelper {

    fun getActivities(context: Context): List<ActivityInfo> {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES
            )
            // activities is null when the manifest declares none, and orEmpty turns that into an
            // empty list.
            packageInfo.activities?.toList().orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun getVisibleFragments(activity: Activity?): List<Fragment> {
        return try {
            // A plain Activity has no support FragmentManager, so it yields an empty list rather
            // than an error.
            val fragActivity = activity as? FragmentActivity ?: return emptyList()
            val result = mutableListOf<Fragment>()

            collectVisibleFragments(result, fragActivity.supportFragmentManager)

            result
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * The walk is depth-first and adds a parent before its children. A fragment is added only when
     * it is visible, has a view, is resumed and is at least STARTED. Its children are searched
     * only when the parent passes, so a hidden parent hides its whole subtree.
     * getCurrentScreenName relies on this order because it takes the last entry.
     */
    private fun collectVisibleFragments(out: MutableList<Fragment>, fm: FragmentManager) {
        for (f in fm.fragments) {
            if (
                f.isVisible &&
                f.view != null &&
                f.isResumed &&
                f.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            ) {
                out.add(f)
                collectVisibleFragments(out, f.childFragmentManager)
            }
        }
    }

    fun getApkSizeMb(context: Context): Long {
        return try {
            val apkPath = context.packageManager.getApplicationInfo(
                context.packageName,
                0
            ).sourceDir

            val fileSizeBytes = File(apkPath).length()
            // Integer division truncates. For example, 15,728,639 bytes gives 15359 KB and then 14
            // MB. An APK under 1 MB reports 0, the same value as the error case.
            fileSizeBytes / 1024 / 1024
        } catch (e: Exception) {
            0
        }
    }

    fun getInstallAndUpdateTimes(context: Context): Pair<Long, Long> {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val firstInstallTime = packageInfo.firstInstallTime
            val lastUpdateTime = packageInfo.lastUpdateTime

            // Both values are epoch milliseconds. The pair (0L, 0L) marks a failed lookup.
            firstInstallTime to lastUpdateTime
        } catch (e: Exception) {
            e.printStackTrace()
            0L to 0L
        }
    }

    /**
     * Error messages go into the same list as the digests, so an entry may be text rather than a
     * Base64 hash. An empty list means no signers were reported.
     */
    fun getSignatureHashes(context: Context): MutableList<String> {
        val hashes = mutableListOf<String>()

        try {
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
            }

            // From API 28, apkContentsSigners lists the signers of the APK contents. Older
            // versions read the deprecated signatures array instead.
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                packageInfo.signatures
            }

            signatures?.forEach { signature ->
                try {
                    val md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                    // Base64.DEFAULT ends its output with a line break, so each stored hash
                    // carries a trailing newline.
                    val shaBase64 = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                    hashes.add(shaBase64)
                } catch (e: NoSuchAlgorithmException) {
                    hashes.add("Error calculating SHA: ${e.message}")
                }
            }

        } catch (e: PackageManager.NameNotFoundException) {
            hashes.add("Package not found: ${e.message}")
        } catch (e: Exception) {
            hashes.add("Error getting signature: ${e.message}")
        }

        return hashes
    }

    fun getVersionName(context: Context): String {
        return try {
            // A null versionName yields an empty string. "Unknown" is returned only when an
            // exception is thrown.
            context.packageManager
                .getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: Exception) {
            "Unknown"
        }
    }

    fun getVersionCode(context: Context): Long {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28, longVersionCode includes the major part as well as versionCode. Older
            // versions only have the int versionCode. A return of -1 signals failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                info.versionCode.toLong()
            }
        } catch (e: Exception) {
            -1L
        }
    }

    /** Name, version name and version code, e.g. "Compass 1.0.1 (12)". */
    fun getAppInfo(context: Context): String = "${getAppName(context)} ${getVersionName(context)} (${getVersionCode(context)})"

    fun getAppName(context: Context): String {
        return try {
            val applicationInfo = context.applicationInfo
            val labelRes = applicationInfo.labelRes

            // A labelRes of 0 means the manifest label is a literal string, so nonLocalizedLabel
            // is used. If that is also null, toString produces the text "null".
            if (labelRes == 0) {
                applicationInfo.nonLocalizedLabel.toString()
            } else {
                context.getString(labelRes)
            }
        } catch (e: Exception) {
            "Unknown"
        }
    }

    fun getCurrentScreenName(activity: Activity?): String {
        if (activity == null) return "?"

        var fragName = activity.javaClass.simpleName
        if (activity is FragmentActivity) {
            val visibleFragments = getVisibleFragments(activity)
            // The last fragment found by the depth-first walk wins. If none are visible, the
            // activity's simple class name stays. For example, MainActivity hosting a visible
            // HomeFragment with a visible child ListFragment returns "ListFragment".
            fragName = visibleFragments.lastOrNull()?.javaClass?.simpleName ?: fragName

        }
        return fragName
    }

    fun getMinSdkVersion(context: Context): Int {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
            appInfo.minSdkVersion
        } catch (e: Exception) {
            -1
        }
    }

    fun getRequestedPermissions(context: Context): List<Pair<String, Boolean>> {
        return try {
            val list = mutableListOf<Pair<String, Boolean>>()
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            )
            val permissions = packageInfo.requestedPermissions
            // Each requested permission is paired with its current grant state, in manifest order.
            // requestedPermissions is null when none are declared, which leaves the list empty.
            permissions?.forEach { perm ->
                list.add(perm to isPermissionGranted(context, perm))
            }
            list
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun getReceivers(context: Context): List<ActivityInfo> {
        return try {
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_RECEIVERS)
                .receivers
                ?.toList().orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun getServices(context: Context): List<ServiceInfo> {
        return try {
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
                .services
                ?.toList().orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun getTargetSdkVersion(context: Context): Int {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
            appInfo.targetSdkVersion
        } catch (e: Exception) {
            -1
        }
    }

    // Returns false only while this process is foreground, the device is unlocked and the screen is on.
    fun isAppInBackground(context: Context): Boolean {
        return try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val keyguardManager =
                context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // A null process list counts as foreground and returns false. So does any Throwable
            // caught below.
            val processInfos = am.runningAppProcesses ?: return false
            var isBackground = true

            for (processInfo in processInfos) {
                // Only this process's entry is examined, and the loop stops there. If the entry is
                // missing, the result stays true.
                if (Process.myPid() == processInfo.pid) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        !keyguardManager.inKeyguardRestrictedInputMode()
                    ) {
                        val powerManager =
                            context.getSystemService(Context.POWER_SERVICE) as PowerManager
                        if (powerManager.isScreenOn) {
                            isBackground = false
                        }
                    }
                    break
                }
            }

            isBackground
        } catch (e: Throwable) {
            false
        }
    }

    fun isDevelopmentSettingsEnabled(context: Context): Boolean {
        // A missing setting defaults to 0, which reads as disabled.
        return try {
            Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
            ) != 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Special-access permissions are not granted through the runtime permission model, so each one
     * is checked against its own setting or service. Checks gated on an API level report true
     * below that level.
     */
    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return when (permission) {
            Manifest.permission.WRITE_SETTINGS -> Settings.System.canWrite(context)
            Manifest.permission.PACKAGE_USAGE_STATS -> {
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appOpsManager.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        Process.myUid(),
                        context.packageName
                    )
                } else {
                    @Suppress("DEPRECATION")
                    appOpsManager.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        Process.myUid(),
                        context.packageName
                    )
                }
                // Only MODE_ALLOWED counts as granted. MODE_DEFAULT and every other mode report
                // false.
                mode == AppOpsManager.MODE_ALLOWED
            }
            Manifest.permission.SCHEDULE_EXACT_ALARM -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    alarmManager.canScheduleExactAlarms()
                } else true
            }

            Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    true
                }
            }

            Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.packageManager.canRequestPackageInstalls()
                } else true
            }

            Manifest.permission.SYSTEM_ALERT_WINDOW -> Settings.canDrawOverlays(context)
            Manifest.permission.BIND_ACCESSIBILITY_SERVICE -> {
                val enabledServices = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                )
                // This is a substring match on the stored list of enabled service names. Any
                // enabled entry containing the package name counts, and a null setting gives
                // false.
                enabledServices?.contains(context.packageName) == true
            }

            else -> {
                // Ordinary and runtime permissions go through the standard self-permission check.
                ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /**
     * Returns true when there are no app tasks or every task has zero activities. Any task with at
     * least one activity gives false. Unlike most queries here, this one has no try/catch.
     */
    fun hasNoActiveTasks(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.appTasks
        tasks.forEach { }

        if (tasks.isEmpty()) return true
        for (task in tasks) {
            if (task.taskInfo.numActivities != 0) {
                return false
            }
        }
        return true
    }
}
