/*
 * Drives the flashlight either as a steady torch or as a blinking sequence run on a background
 * thread. All state lives in the companion object, so every instance shares one camera handle, one
 * torch helper and the running flags. Construction selects the camera2 path and prepares it.
 * turnOn and turnOff switch a steady light, while startPattern launches runPattern on a new thread
 * that toggles the light until stopRequested is set. A turnOn that arrives during a sequence is
 * deferred through pendingTorch and replayed when the loop exits.
 */
package app.flash

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Handler
import core.ButtonBinding

class FlashController(
    private val context: Context, 
    patternIndex: Int, 
    onStopFlash: () -> Unit
) {

    /**
     * Strobe on and off time in milliseconds, used instead of the pattern lists when
     * patternEnabled is false.
     */
    private var interval = 1000L

    /**
     * Runs after interval is set but before worker exists; useCamera2 must be assigned first
     * because prepare branches on it.
     */
    init {
        useCamera2 = isCamera2Capable()
        prepare()
    }

    /**
     * Body of the thread started by startPattern; it passes this instance so runPattern can read
     * its interval and call back into it.
     */
    private val worker = Runnable {
        runPattern(patternIndex, this)
    }

    fun prepare() {
        if (useCamera2) ensureTorchController() else ensureCamera()
    }

    private fun ensureCamera() {
        if (useCamera2) return
        if (camera == null) openCamera()
    }

    private fun ensureTorchController() {
        if (torchController == null) torchController = TorchController(context)
    }

    fun isCamera2Capable(): Boolean = true

    fun isCamera2Mode(): Boolean = true

    /**
     * While a strobe or pattern loop runs, this only clears the button state and leaves the light
     * to the loop. On the legacy path it returns silently if no camera or parameters are held, so
     * torchOn stays unchanged.
     */
    fun turnOff() {
        ButtonBinding.instance.setActive(false)
        if (strobeRunning || patternRunning) return
        if (useCamera2) {
            setTorch(false)
        } else {
            try {
                if (camera == null || cameraParams == null) return
                if (camera!!.parameters == null) return
            } catch (e: Exception) {
                return
            }
            cameraParams!!.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
            camera!!.setParameters(cameraParams)
        }
        // The flag is cleared before release, so the turnOff call inside release is not reached
        // again.
        setTorchOn(false)
        release()
    }

    fun stopPattern() {
        ButtonBinding.instance.setActive(false)
        requestStop()
    }

    /**
     * Any loop is asked to stop first. If one is still marked running, pendingTorch makes
     * runPattern call turnOn again after it exits, so the two do not compete for the light.
     */
    fun turnOn() {
        requestStop()
        if (strobeRunning || patternRunning) { pendingTorch = true; return }
        if (useCamera2) {
            setTorch(true)
        } else {
            try {
                if (camera == null || cameraParams == null) return
                if (camera!!.parameters == null) return
            } catch (e: Exception) { return }
            cameraParams!!.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
            camera!!.setParameters(cameraParams)
            try { camera!!.startPreview() } catch (e: Exception) { turnOff() }
        }
        // torchOn is set later on the main thread, so a turnOff issued right after turnOn may
        // still see it as false.
        Handler(context.mainLooper).post { setTorchOn(true) }
    }

    fun release() {
        if (torchOn) turnOff()
        camera?.release()
        camera = null
        torchOn = false
        // Setting stopRequested also ends a running loop at its next check.
        stopRequested = true
    }

    fun requestStop() { stopRequested = true }

    private fun setTorchOn(on: Boolean) { torchOn = on }

    private fun setTorch(on: Boolean) { torchController!!.setTorch(on) }

    private fun openCamera() {
        try {
            camera = Camera.open()
            cameraParams = camera!!.parameters
            cameraParams!!.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
            camera!!.setParameters(cameraParams)
        } catch (e: Exception) {}
    }

    /**
     * Returns true only when a new worker thread was started. A running strobe is asked to stop
     * and false is returned. A running pattern is stopped rather than started twice, so two calls
     * toggle the sequence.
     */
    fun startPattern(): Boolean {
        if (Companion.strobeRunning) { requestStop(); return false }
        patternEnabled = true
        if (Companion.strobeRunning) { requestStop() }
        if (!ensureCameraAvailable()) return false
        if (torchOn) turnOff()
        return if (!Companion.patternRunning) { Thread(worker).start(); true } else { stopPattern(); false }
    }

    private fun ensureCameraAvailable(): Boolean {
        // On the legacy path it tries once to open the camera and reports failure if the camera is
        // still null.
        if (!isCamera2Mode()) { if (camera == null) openCamera(); if (camera == null) return false }
        return true
    }

    companion object {

        fun create(context: Context, patternIndex: Int, onStopFlash: () -> Unit): FlashController {
            return FlashController(context, patternIndex, onStopFlash)
        }

        /**
         * These are shared by all instances and by the worker thread; the volatile ones are read
         * across threads while the loop runs.
         */
        @Volatile private var patternRunning = false
        @Volatile private var strobeRunning = false
        private var torchOn = false
        private var patternEnabled = false
        private var useCamera2 = false
        @Volatile private var stopRequested = false

        private var camera: Camera? = null
        private var cameraParams: Camera.Parameters? = null
        private var torchController: TorchController? = null
        private var pendingTorch = false

        /**
         * Each list alternates on and off durations in milliseconds, read as pairs starting at
         * index 0.
         */
        private var pattern: ArrayList<Long> = arrayListOf(250,250, 250,250, 250,250, 500,250, 500,250, 500,250, 250,250, 250,250, 250,1000)
        private val patternDots: ArrayList<Long> = arrayListOf(50,50, 50,50, 50,50, 50,50, 50,50, 50,50, 50,50, 50,50, 50,50, 50,50)
        private val patternAlternate: ArrayList<Long> = arrayListOf(50, 200, 50, 200, 50, 200, 50, 200, 50, 200)
        private val patternSlow: ArrayList<Long> = arrayListOf(200,100, 200,100, 200,100)
        private val patternMixed: ArrayList<Long> = arrayListOf(100,50, 100,50, 100,750, 100,50, 100,50, 100,750, 100,50, 100,50, 100,750)
        private val patternLong: ArrayList<Long> = arrayListOf(50,50, 50,50, 50,500, 50,50, 50,50, 50,500, 50,50, 50,50, 50,500, 50,50, 50,50, 50,500, 50,50, 50,50, 50,500, 50,50, 50,50, 50,500, 50,50, 50,50, 50,500)
        private val patternBurst: ArrayList<Long> = arrayListOf(200,100, 200,100, 100,50, 100,50, 100,50, 100,600, 50,50, 50,50)
        private val patternWave: ArrayList<Long> = arrayListOf(50,50, 50,50, 50,500, 50,50, 50,50, 50,500, 50,50, 100,50, 100,50, 100,50, 100,600, 50,50, 50,50)

        /**
         * Index 1 to 8 picks a list; any other index keeps whichever list was selected last.
         * Example with patternSlow: i=0 gives 200 ms on, i=1 gives 100 ms off, and at i=6 the
         * modulo wraps back to 200.
         */
        private fun runPattern(patternIndex: Int, controller: FlashController) {
            // Only one loop runs at a time; a second thread returns here without touching the
            // flags.
            if (strobeRunning || patternRunning) return
            stopRequested = false
            if (patternEnabled) patternRunning = true else strobeRunning = true
            if (patternIndex == 2) pattern = patternDots
            if (patternIndex == 3) pattern = patternAlternate
            if (patternIndex == 4) pattern = patternSlow
            if (patternIndex == 5) pattern = patternMixed
            if (patternIndex == 6) pattern = patternLong
            if (patternIndex == 7) pattern = patternBurst
            if (patternIndex == 8) pattern = patternWave
            if (patternIndex == 1) pattern = arrayListOf(250,250, 250,250, 250,250, 500,250, 500,250, 500,250, 250,250, 250,250, 250,1000)
            if (controller.isCamera2Mode()) {
                var i = 0
                // stopRequested is checked once per on/off cycle, so a stop takes effect after at
                // most the current two sleeps. Any exception, such as an interrupt during sleep,
                // also ends the loop.
                while (true) {
                    if (stopRequested) break
                    try {
                        torchController!!.setTorch(true)
                        val onTime = if (patternEnabled) pattern[i % pattern.size].also { i++ } else controller.interval
                        Thread.sleep(onTime)
                        torchController!!.setTorch(false)
                        val offTime = if (patternEnabled) pattern[i % pattern.size].also { i++ } else controller.interval
                        Thread.sleep(offTime)
                    } catch (e: Exception) { break }
                }
                stopRequested = true
            } else {
                if (camera == null) controller.openCamera()
                try {
                    val workerTime = camera!!.parameters
                    if (workerTime == null) return
                    // A second Parameters object is fetched so the torch and off settings can be
                    // swapped each phase without rebuilding them.
                    val popTime = camera!!.parameters
                    workerTime.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
                    popTime.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                    // Preview starts on an unattached texture before the flash mode is toggled;
                    // failures there are ignored and the loop still runs.
                    val surfaceTexture = SurfaceTexture(1)
                    try { camera!!.setPreviewTexture(surfaceTexture); camera!!.startPreview() } catch (e: Exception) {}
                    var i = 0
                    while (true) {
                        if (stopRequested) break
                        camera!!.setParameters(workerTime)
                        val onTime = if (patternEnabled) pattern[i % pattern.size].also { i++ } else controller.interval
                        Thread.sleep(onTime)
                        camera!!.setParameters(popTime)
                        val offTime = if (patternEnabled) pattern[i % pattern.size].also { i++ } else controller.interval
                        Thread.sleep(offTime)
                    }
                    camera?.apply {
                        setParameters(popTime)
                        // Preserve preview for torch reuse if a torch is pending
                        if (!pendingTorch || useCamera2) { release(); camera = null }
                    }
                } catch (e: RuntimeException) {
                    stopRequested = true
                }
            }
            // Reset so the next startPattern or turnOn is not treated as an outstanding stop.
            stopRequested = false
            if (patternEnabled) patternRunning = false else strobeRunning = false
            // If a torch was requested while pattern/strobe was running, restore it
            if (pendingTorch) {
                controller.turnOn()
                pendingTorch = false
            }
        }
    }
}
