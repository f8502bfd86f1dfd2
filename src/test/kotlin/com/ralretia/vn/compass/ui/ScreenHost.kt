/*
 * Test helpers for driving MainActivity as a user would. ScreenHost starts the activity, lets ten
 * seconds of looper time pass its splash, and exposes the resumed activity, its NavController and
 * the primary navigation fragment, all looked up afresh on each read so they follow a recreate.
 * The finger functions send MotionEvents through the view's root window at its position there, so
 * a touch reaches whatever is drawn at that point. fingerScrollTo and fingerScrollToRow use
 * fingerDrag on the enclosing scrollers until the target is in sight, and each ScreenHost action
 * then idles the looper for a second.
 */
package com.ralretia.vn.compass.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.Robolectric
import com.ralretia.vn.compass.R
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** MainActivity started as Android starts it and past its splash (the activity anew after a recreate); its nav host's controller and shown screen. */
class ScreenHost {
    /**
     * Init blocks run in declaration order: the activity is built here, and the later init idles
     * only after it exists.
     */
    init { Robolectric.buildActivity(MainActivity::class.java).setup() }
    /**
     * Looks up the single RESUMED activity on each read, so it returns the new instance after a
     * recreate; it fails when none or more than one activity is resumed.
     */
    val activity: MainActivity
        get() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val nav: NavController get() = host.navController
    /**
     * The nav host marks its current destination's fragment as primary; the !! fails when there is
     * none.
     */
    val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * The cast is unchecked: a wrong T fails only where the result is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> fragment(): T = screen as T

    /**
     * Ten seconds of looper time for the splash to finish.
     */
    init { idle(10) }

    /**
     * Advances the main looper's clock by the given seconds, running every task that falls due
     * along the way.
     */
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
        // Navigates on the controller directly, without arguments or options; the screen is read
        // after a second's idle so the transaction has completed.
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
    // isShown requires the view and all its ancestors to be visible and attached to a window.
    check(view.isShown && view.width > 0 && view.height > 0) { "$view is not on screen: ${view.width} x ${view.height} px" }
    // The position is relative to the window, the same frame the root view's dispatchTouchEvent
    // takes.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    // For example, a 200 × 80 view at (40, 300) is tapped at (140, 340).
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    // rootView is the top view of the window holding the view: the activity's decor view or a
    // dialog's.
    val window = view.rootView
    check(x >= 0 && y >= 0 && x < window.width && y < window.height) { "$view's centre ($x, $y) is off its ${window.width} x ${window.height} px window" }
    val time = SystemClock.uptimeMillis()
    // Down and up share one timestamp, so the touch can never count as a long press.
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
}

/**
 * A finger's drag across the middle of a view, through its window: up by dy px (the content moves up), down for a
 * negative dy. It rests before lifting, so the view doesn't fling.
 */
fun fingerDrag(view: View, dy: Float) {
    // The drag is centred on the view, running from dy/2 below its middle to dy/2 above it; dy 400
    // on a view centred at y 500 goes from 700 to 300.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val from = at[1] + view.height / 2f + dy / 2
    val window = view.rootView
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, time: Long, y: Float) = window.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0))
    send(MotionEvent.ACTION_DOWN, down, from)
    // Ten moves of dy/10 each, 10 ms apart.
    for (step in 1..10) send(MotionEvent.ACTION_MOVE, down + step * 10L, from - dy * step / 10)
    // A last move at the end point 300 ms after the tenth, then the up at that same time: with the
    // finger at rest, the velocity falls to near zero.
    send(MotionEvent.ACTION_MOVE, down + 400, from - dy)
    send(MotionEvent.ACTION_UP, down + 400, from - dy)
    // Runs the scroll work the drag posted.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Drags each scroll view or list that holds the view, as a finger would, until the whole view is in sight; fails where it can't be. */
fun fingerScrollTo(view: View) {
    // Walks every ancestor, innermost first, so nested scrollers are each scrolled in turn.
    var parent = view.parent
    while (parent != null) {
        if (parent is ScrollView || parent is NestedScrollView || parent is RecyclerView) scrollInSight(view, parent as View)
        parent = parent.parent
    }
}

/**
 * Up to 20 drags; before each, it measures how far the view's bottom sticks out below the scroller
 * and how far its top sticks out above it.
 */
private fun scrollInSight(view: View, scroller: View) {
    repeat(20) {
        val viewAt = IntArray(2).also { view.getLocationInWindow(it) }
        val scrollerAt = IntArray(2).also { scroller.getLocationInWindow(it) }
        // With a scroller at y 100 and height 600 (bottom 700) and a view at y 650 and height 100,
        // below = 750 − 700 = 50 and above = 100 − 650, which is negative.
        val below = viewAt[1] + view.height - (scrollerAt[1] + scroller.height)
        val above = scrollerAt[1] - viewAt[1]
        if (below <= 0 && above <= 0) return
        // a drag scrolls once it has passed the touch slop, from the next move on
        val slop = 2f * ViewConfiguration.get(scroller.context).scaledTouchSlop
        // Drags the overshoot plus twice the touch slop, capped at 40% of the scroller's height
        // per drag; a positive dy moves the content up.
        val dy = if (below > 0) minOf(below + slop, scroller.height * 0.4f) else -minOf(above + slop, scroller.height * 0.4f)
        // Fails as soon as the scroller is at its end in the direction needed.
        check(scroller.canScrollVertically(if (dy > 0) 1 else -1)) { "$view is out of sight and its $scroller can't scroll to it" }
        fingerDrag(scroller, dy)
    }
    // Reached when 20 drags still leave the view out of sight.
    error("$view is still out of sight")
}

/** The list's first row that matches, dragging the list up as a finger would until it is built and whole in sight. */
fun fingerScrollToRow(list: RecyclerView, matches: (View) -> Boolean): View {
    // Up to 30 drags; each pass searches only the rows built so far and drags 40% of the list's
    // height when none matches.
    repeat(30) {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(matches)?.let { fingerScrollTo(it); return it }
        // Fails once the list is at its end with no matching row.
        check(list.canScrollVertically(1)) { "no row of $list matches" }
        fingerDrag(list, list.height * 0.4f)
    }
    error("no row of $list matches")
}
