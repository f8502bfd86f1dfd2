/*
 * Runs a repeating countdown on the debug service's floating button. On ON_CREATE, a coroutine on
 * the IO dispatcher wakes every second, writes the remaining seconds into the button's label on
 * the main thread, and then advances the counter. On ON_DESTROY the job is cancelled. The job,
 * counter and maximum are properties of DebugViewService.
 */
package com.android.fullhd.adssdk.debug.debug_service_controller

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.fullhd.adssdk.R
import com.android.fullhd.adssdk.debug.DebugViewService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

private const val TAG = "DebugViewCountDownTime"

fun DebugViewService.startCountDownTime(){
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when(event){
                Lifecycle.Event.ON_CREATE -> {
                    // The job is kept in jobCountDown because this scope is not tied to the
                    // lifecycle, so only the ON_DESTROY cancel stops the loop.
                    jobCountDown = CoroutineScope(Dispatchers.IO).launch {
                        // Tick once per second, refresh the label on the main thread, wrap around at the maximum
                        while (isActive) {
                            delay(1000L)
                            withContext(Dispatchers.Main){
                                // The label is written only while the floating view is attached to
                                // a window.
                                if(floatingButtonView.isAttachedToWindow){
                                    // Integer division gives whole seconds, e.g. max 60000 and
                                    // current 15000 show "45".
                                    floatingButtonView.findViewById<TextView>(R.id.tvTimeCountDown)?.text = ((maxTimeCountDownMillis - currentTimeCountDown) / 1000).toString()
                                }
                            }
                            // The counter advances after the label is written, so the first tick
                            // shows the full max/1000.
                            currentTimeCountDown += 1000
                            // Using >= resets the counter even when the maximum is not a multiple
                            // of 1000, e.g. max 60000 returns to 0 and the next label reads "60".
                            if (currentTimeCountDown >= maxTimeCountDownMillis) {
                                currentTimeCountDown = 0
                            }
                        }
                    }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // The safe call covers a job that was never started.
                    jobCountDown?.cancel()
                }
                else -> {

                }
            }
        }
    })
}
