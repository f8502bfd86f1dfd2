package com.ralretia.vn.compass.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.RalretiaApplication
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The program started as Android starts it: the manifest's application, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityLaunchTest {

    /** A first run goes from the splash to the language screen. */
    @Test
    fun firstRunLeavesTheSplashForTheLanguageScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is RalretiaApplication)
        app.registerActivityLifecycleCallbacks(ScreensNotBuiltYet)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertEquals(R.id.chooseLanguageFragment, navController.currentDestination?.id)
    }
}

/** Gives the activity a plain fragment for a destination whose screen class is not in the build yet (the language screen's). */
private object ScreensNotBuiltYet : FragmentFactory(), Application.ActivityLifecycleCallbacks {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as FragmentActivity).supportFragmentManager.fragmentFactory = this
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
