/*
 * Starts MainActivity as the launcher would and runs ten seconds of main-looper time so the splash
 * can finish. It then draws the window's decor view into a bitmap with native graphics, writes it
 * as a PNG, and prints the navigation destination and top fragment it reached. The only assertion
 * is that the PNG file is not empty.
 */
package com.ralretia.vn.compass

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.ralretia.vn.compass.ui.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B test -Dtest=StartProgram`): starts the program from its
 * manifest, lets the splash finish, writes what the screen shows to target/screen.png and prints
 * the screen it reached.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        val screen = activity.window.decorView
        // createBitmap throws on a zero width or height, so the decor view must have been laid out
        // by setup.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val destination = host.navController.currentDestination!!
        // Prints the destination's resource entry name and the class of the last child fragment,
        // or null when there is none.
        println("Reached screen: ${activity.resources.getResourceEntryName(destination.id)} (${host.childFragmentManager.fragments.lastOrNull()?.javaClass?.name})")
        println("Screen written to ${png.absolutePath}")
        assertTrue(png.length() > 0)
    }
}
