/*
 * Switches the flashlight through the camera2 torch API on the first camera the system lists;
 * FlashController uses it when useCamera2 is set.
 */
package app.flash

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Handler

class TorchController(private val context: Context) {

    private val cameraManager: CameraManager = 
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private var cameraId: String? = null

    init {
        try {
            // If the list is empty or the lookup throws, cameraId stays null.
            cameraId = cameraManager.cameraIdList[0] ?: "0"
        } catch (e: Exception) {
        }
    }

    fun setTorch(on: Boolean) {
        try {
            cameraManager.setTorchMode(cameraId!!, on)
        } catch (e: Exception) {
            Handler(context.mainLooper).post {
            }
        }
    }
}
