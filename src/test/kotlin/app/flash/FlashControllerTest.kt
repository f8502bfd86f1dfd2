/*
 * Runs the SOS pattern against a fake camera and polls the shadow torch state from the test
 * thread, expecting both on and off within five seconds. It then checks that stopPattern clears
 * ButtonBinding's active flag and leaves the torch off.
 */
package app.flash

import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.test.core.app.ApplicationProvider
import core.ButtonBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlashControllerTest {

    /** The SOS pattern blinks the camera torch on its own thread until stopPattern ends the loop. */
    @Test
    fun sosPatternBlinksTheTorchUntilStopped() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Registers camera "0" so CameraManager has a torch to switch.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val flash = FlashController.create(context, 1) {}

        assertTrue(flash.startPattern())
        val seen = mutableSetOf<Boolean>()
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until && seen.size < 2) {
            // Polls every 20 ms; runCatching skips any poll in which reading the torch mode
            // throws.
            runCatching { seen += shadowOf(manager).getTorchMode("0") }; Thread.sleep(20)
        }
        assertTrue("torch both on and off: $seen", seen.size == 2)

        // Set just before stopping, so the next assertion shows that stopPattern itself clears it.
        ButtonBinding.instance.setActive(true)
        flash.stopPattern()
        assertFalse(ButtonBinding.instance.isActive())
        // Gives the pattern thread time to leave its loop before the torch is read.
        Thread.sleep(1100)
        assertFalse(shadowOf(manager).getTorchMode("0"))
    }
}
