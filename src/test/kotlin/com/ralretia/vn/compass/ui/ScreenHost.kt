package com.ralretia.vn.compass.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.Robolectric
import com.ralretia.vn.compass.R
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** MainActivity started as Android starts it and past its splash (the activity anew after a recreate); its nav host's controller and shown screen. */
class ScreenHost {
    init { Robolectric.buildActivity(MainActivity::class.java).setup() }
    val activity: MainActivity
        get() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val nav: NavController get() = host.navController
    val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> fragment(): T = screen as T

    init { idle(10) }

    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A finger's tap on the view (the screens' debounced buttons listen to touches). */
    fun tap(view: View) {
        fingerTap(view)
        idle()
    }

    /** A finger's swipes over the list or scroll view that holds the view until its centre shows. */
    fun scrollTo(view: View) {
        fingerScrollTo(view)
        idle()
    }

    /** Opens a destination as the screen before it would. */
    fun open(destination: Int): Fragment {
        nav.navigate(destination)
        idle()
        return screen
    }
}

/** The program started, then moved to one screen as its caller navigates there. */
fun Screen(destination: Int) = ScreenHost().apply { open(destination) }

/**
 * A finger's tap at the view's centre, sent through its window (the activity's, or a dialog's): it lands on
 * whatever is drawn there. Fails for a view that isn't shown, has no size, or whose centre is off the window.
 */
fun fingerTap(view: View) {
    check(view.isShown && view.width > 0 && view.height > 0) { "$view is not on screen: ${view.width} x ${view.height} px" }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val window = view.rootView
    check(x >= 0 && y >= 0 && x < window.width && y < window.height) { "$view's centre ($x, $y) is off its ${window.width} x ${window.height} px window" }
    val time = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
}

/**
 * Swipes of a finger over the view's nearest scrolling parent, a third of its height each, until the
 * view's centre shows in it; each swipe rests before it lifts, so the list stops where the finger left it.
 */
fun fingerScrollTo(view: View) {
    val scroller = generateSequence(view.parent as? View) { it.parent as? View }
        .firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) } ?: return
    val window = scroller.rootView
    repeat(30) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val centre = at[1] + view.height / 2
        val box = IntArray(2).also { scroller.getLocationInWindow(it) }
        val top = maxOf(box[1], 0)
        val bottom = minOf(box[1] + scroller.height, window.height)
        if (!view.isShown || centre in top until bottom) return
        val x = box[0] + scroller.width / 2f
        val from = (top + bottom) / 2f
        val to = from + (if (centre >= bottom) -1 else 1) * (bottom - top) / 3f
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
        // 200 ms of moving, then 300 ms at rest: longer than a velocity tracker looks back, so no fling follows
        for (step in 1..10) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20L, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0))
        }
        for (rest in 1..6) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + 200L + rest * 50L, MotionEvent.ACTION_MOVE, x, to, 0))
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, x, to, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
    error("$view stays off its scrolling parent $scroller")
}
