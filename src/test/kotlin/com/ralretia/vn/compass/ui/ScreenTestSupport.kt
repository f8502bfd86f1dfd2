package com.ralretia.vn.compass.ui

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ralretia.vn.compass.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The program started as Android starts it, then moved to one screen as its caller navigates there. */
class Screen(destination: Int, args: Bundle? = null) {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java)
        .also { (it.get() as FragmentActivity).supportFragmentManager.fragmentFactory = PlainForMissing }.setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val nav: NavController = host.navController

    init {
        nav.navigate(destination, args)
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> fragment(): T = host.childFragmentManager.primaryNavigationFragment as T

    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Gives a plain fragment for a destination whose screen class is not in the build (another screen's). */
private object PlainForMissing : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
}

/** A finger down and up on the view, as the touch-driven click listeners read it. */
    fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }
}
