/*
 * Wraps the callback-based Ad Services MeasurementManager calls as suspend functions for deleting
 * measurement data, reading the API status and registering app or web sources and triggers.
 * Callers obtain an instance through create, which yields an implementation only when the reported
 * extension version is 5 or higher and null otherwise. The implementation turns the request data
 * holders into platform request objects with their builders, then suspends on
 * suspendCancellableCoroutine until the platform reports back. Each call passes an executor lambda
 * that runs the platform's Runnable directly on the thread that delivers the result, and an
 * outcome receiver from asOutcomeReceiver that resumes the coroutine.
 */
package ads.attribution

import android.Manifest
import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.adservices.measurement.WebSourceParams
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.RequiresPermission
import androidx.core.os.asOutcomeReceiver
import ads.internal.SdkVersion
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Represents a wrapper around the [MeasurementManager] APIs in Ad Services.
 */
abstract class MeasurementApi {

    /**
     * Deletes previously registered measurement data.
     */
    abstract suspend fun deleteRegistrations2(data: DeletionRequestData)

    /**
     * Get the Measurement API status.
     */
    abstract suspend fun getMeasurementApiStatus2(): Any?

    /**
     * Register the source of an ad impression asynchronously.
     */
    abstract suspend fun registerSource2(registrationUri: Uri, inputEvent: InputEvent?)

    /**
     * Register a trigger
     */
    abstract suspend fun registerTrigger2(trigger: Uri)

    /**
     * Registers an ad web source.
     */
    abstract suspend fun registerWebSource2(webSourceData: WebSourceRequestData)

    /**
     * Registers an ad web trigger.
     */
    abstract suspend fun registerWebTrigger2(webTriggerData: WebTriggerRequestData)

    /**
     * Object with factory method to help create concrete instances of [MeasurementApi].
     */
    companion object {
        /**
         * Returns an implementation when the Ad Services extension version is at least 5, otherwise null.
         */
        fun create(context: Context): MeasurementApi? {
            val versionMessage = "AdServicesInfo.version=${SdkVersion.version()}"
            // Callers must handle null: with a version of 4 this returns null, and with 5 or more
            // it builds an implementation that looks up the system service.
            return if (SdkVersion.version() >= 5) MeasurementManagerImpl(context) else null
        }
    }

    /**
     * Implementation of [MeasurementApi] based on [MeasurementManager].
     */
    private class MeasurementManagerImpl(private val mMeasurementManager: MeasurementManager) :
        MeasurementApi() {
        /**
         * Resolves the manager through the context's system service lookup, so every
         * implementation method shares that one manager.
         */
        constructor(context: Context) : this(
            context.getSystemService(MeasurementManager::class.java)
        )

        /**
         * Copies each field of DeletionRequestData onto the builder one to one, so the start and
         * end range, the mode and the match behaviour are passed as given.
         */
        private fun toDeletionRequest(data: DeletionRequestData): DeletionRequest {
            return DeletionRequest.Builder()
                .setDeletionMode(data.deletionMode)
                .setMatchBehavior(data.matchBehavior)
                .setStart(data.start)
                .setEnd(data.end)
                .setDomainUris(data.domainUris)
                .setOriginUris(data.originUris)
                .build()
        }

        private fun toWebSourceRequest(
            data: WebSourceRequestData
        ): WebSourceRegistrationRequest {
            // The single param is wrapped in a one-element list of WebSourceParams, and the top
            // origin is a required builder argument; the input event and the destinations are set
            // through optional setters.
            val request = WebSourceRegistrationRequest
                .Builder(
                    listOf(WebSourceParams.Builder(data.param).build()),
                    data.topOriginUri
                )
                .setInputEvent(data.inputEvent)
                .setWebDestination(data.webDestination)
                .setAppDestination(data.appDestination)
                .setVerifiedDestination(data.verifiedDestination)
                .build()
            return request
        }

        private fun toWebTriggerRequest(
            data: WebTriggerRequestData
        ): WebTriggerRegistrationRequest {
            // The trigger params list and the destination go to the builder unchanged, with no
            // other options set.
            return WebTriggerRegistrationRequest.Builder(
                data.listWebTriggerParams, data.destination
            ).build()
        }

        override suspend fun deleteRegistrations2(data: DeletionRequestData) {
            // The result value is discarded; if the platform reports an error, the outcome
            // receiver resumes with that exception, so this call throws it.
            suspendCancellableCoroutine<Any> { continuation ->
                mMeasurementManager.deleteRegistrations(
                    toDeletionRequest(data),
                    {
                        it.run()
                    },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        /**
         * The status comes back as an Int, which satisfies the Any? return type declared on the
         * abstract method.
         */
        @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
        override suspend fun getMeasurementApiStatus2() =
            suspendCancellableCoroutine<Int> { continuation ->
                mMeasurementManager.getMeasurementApiStatus(
                    {
                        it.run()
                    },
                    continuation.asOutcomeReceiver()
                )
            }

        @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
        override suspend fun registerSource2(
            registrationUri: Uri,
            inputEvent: InputEvent?
        ) {
            // inputEvent is passed through unchanged, including when it is null.
            suspendCancellableCoroutine<Any> { continuation ->
                mMeasurementManager.registerSource(
                    registrationUri,
                    inputEvent,
                    {
                        it.run()
                    },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
        override suspend fun registerTrigger2(trigger: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                mMeasurementManager.registerTrigger(
                    trigger,
                    {
                        it.run()
                    },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
        override suspend fun registerWebSource2(webSourceData: WebSourceRequestData) {
            // Here the continuation is the implicit it; inside the executor lambda, it means the
            // Runnable, while the it given to asOutcomeReceiver is the continuation again.
            suspendCancellableCoroutine<Any> {
                mMeasurementManager.registerWebSource(
                    toWebSourceRequest(webSourceData),
                    {
                        it.run()
                    },
                    it.asOutcomeReceiver()
                )
            }
        }

        @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_ATTRIBUTION)
        override suspend fun registerWebTrigger2(webTriggerData: WebTriggerRequestData) {
            // Same shadowing as in registerWebSource2: the outer it is the continuation, and the
            // inner it is the Runnable.
            suspendCancellableCoroutine<Any> {
                mMeasurementManager.registerWebTrigger(
                    toWebTriggerRequest(webTriggerData),
                    {
                        it.run()
                    },
                    it.asOutcomeReceiver()
                )
            }
        }
    }
}
