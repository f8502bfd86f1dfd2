/*
 * Checks that TorchController switches the torch of camera "0", the only camera the fake
 * CameraManager reports, on and off.
 */
package app.flash

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.test.core.app.ApplicationProvider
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
class TorchControllerTest {

    @Test
    fun switchesTheFirstCamerasTorch() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val torch = TorchController(context)

        // Each state is asserted right after its call with no waiting, so the torch must change
        // before setTorch returns.
        torch.setTorch(true)
        assertTrue(shadowOf(manager).getTorchMode("0"))
        torch.setTorch(false)
        assertFalse(shadowOf(manager).getTorchMode("0"))
    }
}
