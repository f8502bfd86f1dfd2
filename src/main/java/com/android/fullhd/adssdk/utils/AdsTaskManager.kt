/*
 * Gates work on the ads SDK lifecycle state. Tasks passed to runOrQueue run at once when the state
 * allows it, and otherwise wait in a queue guarded by one lock. beginInitializing moves to
 * INITIALIZING and arms a timeout. markAssetLoaded or markInitialized later flush the queue: they
 * copy it under the lock and run each task outside it, reporting failures without stopping the
 * rest. If no flush happens in time, the timeout job calls markInitialized(true) on the main
 * thread so queued tasks still run.
 */
package com.android.fullhd.adssdk.utils

import com.android.fullhd.adssdk.model.AdsSDKState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object AdsTaskManager{
    /**
     * Current lifecycle state, read by state and by runOrQueue to choose between running and
     * queuing a task.
     */
    private val stateFlow = MutableStateFlow(AdsSDKState.NOT_INITIALIZED)
    val state: AdsSDKState get() = stateFlow.value

    private val lock = Any()
    /**
     * Waiting tasks in arrival order, which is also the order they run. The list is only touched
     * inside synchronized(lock).
     */
    private val queuedTasks = ArrayList<() -> Unit>()

    /**
     * Reference time for the elapsed milliseconds in the log messages; beginInitializing resets
     * it.
     */
    private var startTimeMillis = System.currentTimeMillis()

    // When true, queued tasks wait for INITIALIZED; otherwise they wait for ASSET_LOADED.
    private var assetsLoaded = false

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Pending timeout from startTimeoutJob. The flushing branches of markInitialized and
     * markAssetLoaded cancel it.
     */
    private var timeoutJob : Job? = null

    // Forces the INITIALIZED state (and flushes the queue) once the timeout elapses.
    fun startTimeoutJob(timeoutMillis: Long) {
        // Cancels any earlier timeout, so only the latest call can force initialization.
        timeoutJob?.cancel()
        timeoutJob = scope.launch {
            delay(timeoutMillis)
            synchronized(lock) {
                // Forces only when work could still be stuck. For example, the state is still
                // INITIALIZING after 10_000 ms, or it is INITIALIZED but tasks are still queued.
                if (stateFlow.value != AdsSDKState.INITIALIZED || queuedTasks.isNotEmpty()) {
                    DebugLogger.logInfo(tag = "AdsTaskManager" , msg = "Timeout reached. Auto mark Ads SDK as INITIALIZED")
                    // Forced tasks are handed to the main thread. markInitialized rechecks the
                    // state and returns if it is already INITIALIZED with nothing queued.
                    CoroutineScope(Dispatchers.Main).launch {
                        markInitialized(true)
                    }
                }
            }
        }
    }

    fun markInitialized(force: Boolean = false) {
        AdSdkState.initialized = true
        // The queue is flushed only when assetsLoaded is set or the call is forced. Otherwise only
        // the state changes, and queued tasks wait for markAssetLoaded or for the timeout, whose
        // queue check still fires.
        val tasksToRun = if (assetsLoaded || force) {
            synchronized(lock) {
                // Because synchronized is inline, this return leaves markInitialized itself, so a
                // repeated or late forced call does nothing.
                if (stateFlow.value == AdsSDKState.INITIALIZED && queuedTasks.isEmpty()) return
                stateFlow.value = AdsSDKState.INITIALIZED
                // Copying and then clearing under the lock gives each task to exactly one flush.
                // The tasks run after the lock is released, so other threads are not held up by
                // them.
                val tasks = queuedTasks.toList()
                queuedTasks.clear()
                DebugLogger.logInfo(
                    tag = "AdsTaskManager",
                    msg = "Ads SDK state = INITIALIZED after ${(System.currentTimeMillis()-startTimeMillis)}ms and prepare execute ${tasks.size} task enqueue...."
                )
                tasks
            }
        } else {
            if (stateFlow.value == AdsSDKState.INITIALIZED) return
            stateFlow.value = AdsSDKState.INITIALIZED
            DebugLogger.logInfo(
                tag = "AdsTaskManager",
                msg = "Ads SDK state = INITIALIZED after ${(System.currentTimeMillis()-startTimeMillis)}ms "
            )
            return
        }
        timeoutJob?.cancel()
        // Each task runs inside runCatching, so a throwing task is reported and the rest still
        // run. Tasks run on the caller's thread, which is the main thread when the timeout forces
        // the flush.
        tasksToRun.forEach { task ->
            runCatching { task() }.onFailure {
                DebugLogger.reportException(tag = "AdsTaskManager", msg = it.toString())
            }
        }
    }

    fun markAssetLoaded() {
        val tasksToRun = if(!assetsLoaded){
            synchronized(lock) {
                // A second call while already ASSET_LOADED returns without flushing anything.
                if (stateFlow.value == AdsSDKState.ASSET_LOADED) return
                stateFlow.value = AdsSDKState.ASSET_LOADED
                val tasks = queuedTasks.toList()
                queuedTasks.clear()
                DebugLogger.logInfo(
                    tag = "AdsTaskManager",
                    msg = "Ads SDK state = ASSET_LOADED after ${(System.currentTimeMillis()-startTimeMillis)}ms and prepare execute ${tasks.size} task enqueue...."
                )
                tasks
            }
        }else {
            if (stateFlow.value == AdsSDKState.ASSET_LOADED) return
            stateFlow.value = AdsSDKState.ASSET_LOADED
            DebugLogger.logInfo(
                tag = "AdsTaskManager",
                msg = "Ads SDK state = ASSET_LOADED after ${(System.currentTimeMillis()-startTimeMillis)}ms "
            )
            return
        }
        timeoutJob?.cancel()
        tasksToRun.forEach {
            runCatching { it() }.onFailure {
                DebugLogger.reportException(tag = "AdsTaskManager", msg = it.toString())
            }
        }
    }

    /**
     * With the default, this records the start time and, unless a flush cancels the timeout first,
     * forces INITIALIZED after 10_000 ms.
     */
    fun beginInitializing(timeoutMillis: Long = 10_000) {
        synchronized(lock){
            stateFlow.value = AdsSDKState.INITIALIZING
            DebugLogger.logInfo(
                tag = "AdsTaskManager",
                msg = "Ads SDK state = INITIALIZING...."
            )
            startTimeMillis = System.currentTimeMillis()
        }
        startTimeoutJob(timeoutMillis)
    }

    /**
     * The run-or-queue decision is made under the lock, so a task is either queued before a flush
     * copies the queue or sees the state that flush set. An allowed task runs synchronously after
     * the lock is released.
     */
    fun runOrQueue(task: () -> Unit){
        val shouldRun = synchronized(lock) {
            when (stateFlow.value) {
                AdsSDKState.INITIALIZED -> true
                AdsSDKState.INITIALIZING -> {
                    DebugLogger.logInfo(
                        tag = "AdsTaskManager",
                        msg = "Task in fun ${task.javaClass.name} push to queue and execute when ads sdk " +
                                if(assetsLoaded)"INITIALIZED" else "ASSET_LOADED")
                    queuedTasks.add(task)
                    false
                }
                AdsSDKState.NOT_INITIALIZED -> {
                    DebugLogger.logInfo(
                        tag = "AdsTaskManager",
                        msg = "Task in fun ${task.javaClass.name} push to queue and execute when ads sdk " +
                                if(assetsLoaded)"INITIALIZED" else "ASSET_LOADED")
                    queuedTasks.add(task)
                    false
                }
                // With assetsLoaded false, ASSET_LOADED already counts as ready and the task runs
                // now. With it true, the task waits for INITIALIZED.
                AdsSDKState.ASSET_LOADED -> {
                    if (assetsLoaded) {
                        DebugLogger.logInfo(
                            tag = "AdsTaskManager",
                            msg = "Task in fun ${task.javaClass.name} push to queue and execute when ads sdk " +
                                    if(assetsLoaded)"INITIALIZED" else "ASSET_LOADED")
                        queuedTasks.add(task)
                        false
                    } else true
                }
                // The task is dropped after the report and is neither run nor queued.
                AdsSDKState.DESTROYED -> {
                    DebugLogger.reportException(tag = "AdsTaskManager", msg = "Ads SDK is destroyed, cannot execute any task !!")
                    false
                }
            }
        }
        if (shouldRun) task()
    }
}
