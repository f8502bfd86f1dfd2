package com.android.hd.tracking.helper

import android.os.Bundle
import com.android.hd.tracking.Tracking
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TrackingGuard {

    /**
     * Queue of events held while consent is not yet determined or
     * while a flush is in progress. Events are sent one at a time,
     * never as a batch.
     */
    private val eventQueue = Channel<TrackingEvent>(capacity = Channel.UNLIMITED)

    /**
     * Mutex that serializes every tracking call.
     *
     * Both the live "send now" path ([guard]) and the flush path
     * ([startFlushing]) acquire this mutex before running the event's
     * action, so only one event is sent at a time.
     */
    private val sendMutex = Mutex()

    /**
     * Main dispatcher, so actions run on the main thread. SupervisorJob, so one failing launch
     * does not cancel the others. Failures are only logged.
     */
    private val scope = CoroutineScope(
        Dispatchers.Main + SupervisorJob() +
                CoroutineExceptionHandler { _, e ->
                    AppLogger.instance.logError("TrackingGuard", "Error: ${e.message}")
                }
    )

    /**
     * Global enable flag.
     *
     * When set to false, [guard] logs and drops every event without
     * running it. True by default.
     */
    @Volatile
    var enabled: Boolean = true

    /**
     * Current consent state. Updated via [setConsent].
     * - null = consent has not been determined yet
     */
    @Volatile
    private var consentGranted: Boolean? = null

    /** Time of the most recent [guard] call. */
    private var lastEventTime: Long = 0L

    private data class TrackingEvent(
        val key: String,
        val userProps: Map<String, String>,
        val defaultParams: Bundle,
        val action: () -> Unit,
        val enqueueTime: Long
    )

    /**
     * Scenario A — Refused.
     *
     * Discard every queued event without sending anything. The default
     * event parameters and user properties stored in the queued events
     * are not replayed.
     */
    private fun clearQueue() {
        scope.launch {
            AppLogger.instance.logDebug(
                "TrackingGuard",
                "[Flush] Clear all queued events without sending"
            )
            // The running flush is stopped and every buffered event is discarded; the channel
            // stays open for later events.
            flushJob?.cancel()
            flushing = false
            while (eventQueue.tryReceive().isSuccess) { }
        }
    }


    /**
     * A flag indicating that events are currently being replayed from the queue
     * (Scenario B). While true, any incoming event is forced into the queue so
     * that it cannot slip ahead of older events.
     */
    @Volatile
    private var flushing = false

    @Volatile
    private var flushJob: Job? = null

    /**
     * Scenario B — Accepted.
     *
     * Replays every queued event one-by-one in its original order using
     * Dispatchers.Main, waiting between events for the same gap that
     * separated them when they were queued. A mutex is acquired around
     * each event's action.
     *
     * The default event parameters and user properties that were stored
     * in the queued event are injected again just before the action runs.
     *
     * [flushing] is set to false only when all events have been sent —
     * never before. Any event that arrives while flushing is queued.
     *
     * Sequence per event:
     *   [Flush] Next event X after delay Yms
     */
    private fun startFlushing() {
        // Keeps a second flush coroutine from draining the same channel.
        if (flushing) return
        flushing = true
        flushJob = scope.launch {
            AppLogger.instance.logDebug(
                "TrackingGuard",
                "[Flush] Start flushing queued events"
            )
            // This local shadows the object's field. It starts null so that the first replayed
            // event is sent without waiting.
            var lastEventTime: Long? = null
            for (event in eventQueue) {
                val delayMs =
                    lastEventTime?.let { (event.enqueueTime - it).coerceAtLeast(0) } ?: 0L
                AppLogger.instance.logDebug(
                    "TrackingGuard",
                    "[Flush] Next event ${event.key} after delay ${delayMs}ms"
                )
                if (delayMs > 0) delay(delayMs)
                lastEventTime = event.enqueueTime

                // The user properties and default parameters captured when the event was queued
                // are restored first, so the action runs against the state it was queued under.
                for ((key, value) in event.userProps) {
                    Tracking.instance.analytics.setUserProperty(key, value)
                }
                Tracking.instance.analytics.setDefaultEventParameters(event.defaultParams)

                sendMutex.withLock {
                    event.action()
                }

                // Emptiness is checked after each send. Clearing the flag here lets later calls
                // take the live path instead of waiting in the queue.
                if (eventQueue.isEmpty) {
                    AppLogger.instance.logDebug(
                        "TrackingGuard",
                        "[Flush] Channel empty → stop flush, live mode on"
                    )
                    flushing = false
                    break
                }
            }
            // The loop also ends when the channel is closed. The flag is reset on that path too.
            flushing = false
        }
    }

    /**
     * Routes an event tracking call based on current consent state.
     *
     * - consent == null  →  Scenario: "Queue"    (not yet decided)
     * - consent == true  →  Scenario: "Now"      (send right away if the queue is empty)
     * - consent == false →  Scenario: "Blocked"  (drop)
     *
     * [block] performs the actual tracking call.
     *
     * When [enabled] is false the event is logged and dropped.
     */
    fun guard(eventKey: String, block: () -> Unit) {
        // Checked before consent, so disabled events are never queued, even while consent is
        // undecided.
        if (!enabled) {
            AppLogger.instance.logDebug(
                "TrackingGuard",
                "Disable tracking layer local event $eventKey"
            )
            return
        }

        val enqueueTime = System.currentTimeMillis()

        when {
            // No consent yet, or consent is granted but we're still draining the queue
            // (flushing == true) or events still wait in it. To enforce strict FIFO ordering and prevent
            // out-of-order delivery, any new event arriving while flushing must be
            // appended to the queue after all earlier events.
            consentGranted == null || flushing || (consentGranted == true && !eventQueue.isEmpty) -> {
                AppLogger.instance.logDebug(
                    "TrackingGuard",
                    "[Queue] Add pending tracking $eventKey"
                )
                // Properties and parameters are read at call time so a later flush can restore
                // them.
                val event = TrackingEvent(
                    key = eventKey,
                    userProps = Tracking.instance.params,
                    defaultParams = Tracking.instance.defaultParams,
                    action = block,
                    enqueueTime = enqueueTime
                )
                // send() is a suspend function and guard() is not. With an unlimited channel it
                // never waits for space.
                scope.launch {
                    eventQueue.send(event)
                    if (consentGranted == true) startFlushing()
                }
            }

            // Consent accepted and the queue is already empty (not flushing).
            // The event is sent right away under the mutex.
            consentGranted == true && !flushing && eventQueue.isEmpty -> {
                AppLogger.instance.logDebug("TrackingGuard", "[Now] Send tracking $eventKey")
                scope.launch {
                    sendMutex.withLock {
                        block()
                    }
                }
            }

            // Consent refused.
            consentGranted == false -> {
                AppLogger.instance.logDebug("TrackingGuard", "[Blocked] Skip tracking $eventKey")
            }
        }

        lastEventTime = enqueueTime
    }

    /**
     * Updates the consent state.
     *
     * @param granted
     *   - true  → accept (send queued events and all future events)
     *   - false → refuse (discard queued events and all future events)
     */
    fun setConsent(granted: Boolean?) {
        // Set before flushing or clearing so that concurrent guard() calls route by the new state.
        // Null changes routing only and neither flushes nor clears.
        consentGranted = granted
        if (granted == true) {
            startFlushing()
        } else if (granted == false) {
            clearQueue()
        }
    }
}
