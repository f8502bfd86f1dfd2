/*
 * Base class for tests that launch MainActivity on a phone-sized screen. Before each launch it
 * sets up a fresh process: no shared fix or location client, location permissions granted, a GPS
 * fix in London, Wi-Fi online, and weather requests pointed at a local WeatherServer. Subclasses
 * open destinations with the NavController and read the shown fragment's binding. awaitWeather
 * polls the activity's shared WeatherViewModel in real time until it holds an answer. Touch and
 * list helpers scroll and tap as a finger would, and the text and sight helpers let assertions
 * read what is actually on screen. After each test the activity is destroyed before the server
 * stops.
 */
package com.ralretia.vn.compass.ui.home_new_ui

import com.ralretia.vn.compass.utils.location.LocationUtils
import com.demo.base.Constant
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.ui.MainActivity
import com.ralretia.vn.compass.ui.WeatherViewModel
import com.ralretia.vn.data.models.Resource
import com.ralretia.vn.data.models.WeatherResponseKt
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import weatherserver.WeatherServer

/** The app launched as Android launches it (on a phone's screen), then the given destination opened as its screen is. */
@Config(qualifiers = "w411dp-h891dp")
abstract class ScreensTest {
    protected val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each test instance starts its own server, which stop() shuts down.
     */
    protected val server = WeatherServer().start()
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    protected lateinit var activity: MainActivity
    protected lateinit var nav: NavController

    @Before
    fun launch() {
        // a fresh process has no fix yet and no location client; an earlier test's stay in the sandbox
        Constant.localData = null
        LocationUtils::class.java.getDeclaredField("locationClient").apply { isAccessible = true }.set(LocationUtils, null)
        // Set before the activity is built, so its weather requests go to the local server.
        System.setProperty("weather.base.url", server.baseUrl)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // London's coordinates show as "51.51, -0.13" on the weather screen.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5074; longitude = -0.1278 })
        // Online on Wi-Fi, as the screens' internet check reads it
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                .also { NetworkInfo::class.java.getDeclaredField("mTypeName").apply { isAccessible = true }.set(it, "WIFI") })
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idle()
    }

    @After
    fun stop() {
        // The shared location is process state: the next test starts without one
        com.demo.base.Constant.localData = null
        // The activity is torn down before the server stops.
        controller.pause().stop().destroy()
        idle()
        server.stop()
        System.clearProperty("weather.base.url")
    }

    /**
     * Runs every main-looper task due within the next 10 seconds of looper time.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    /**
     * Every call adds the destination on top of the back stack.
     */
    protected fun open(destination: Int) {
        nav.navigate(destination)
        idle()
    }

    /**
     * The fragment added last to the NavHost's child manager is the one on display.
     */
    protected fun screen(): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.last()

    /** Waits (real time: the request runs on an IO thread) until the shared weather model has an answer, then lets the screens draw it. */
    protected fun awaitWeather(): Resource<WeatherResponseKt> {
        val weather = ViewModelProvider(activity)[WeatherViewModel::class.java].weatherData
        val end = System.currentTimeMillis() + 10_000
        // Ideal and Loading come before any answer. The sleep gives the IO thread real time, and
        // idle() delivers what it posted. After 10 seconds this gives up and returns whatever
        // value is held.
        while ((weather.value is Resource.Ideal || weather.value is Resource.Loading) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        idle()
        return weather.value
    }

    /** The binding of the screen on display. */
    @Suppress("UNCHECKED_CAST")
    protected fun <B> binding(): B = (screen() as com.ralretia.vn.compass.base.BaseFragment<*, *>).binding as B

    /** A tap as a finger makes it (the screens' buttons listen to touches). */
    protected fun touch(view: View) {
        com.ralretia.vn.compass.ui.fingerTap(view)
        idle()
    }

    /** The rows of a list that its screen shows. */
    protected fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The row of a list that shows the text, scrolled whole into sight as a finger would. */
    protected fun row(list: RecyclerView, text: String): View = com.ralretia.vn.compass.ui.fingerScrollToRow(list) { text in texts(it) }

    /** Whether the view is shown whole on its window. */
    protected fun inSight(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // For example, a 1000 px tall root and a view at y 950 with height 80 ends at 1030, so the
        // view is not in sight.
        return view.isShown && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height
    }

    /** The texts shown in a view and its children. */
    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
