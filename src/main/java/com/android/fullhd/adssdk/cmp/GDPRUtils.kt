/*
 * Runs the User Messaging Platform consent flow and reads the stored IAB TCF preference strings to
 * decide whether ad consent exists. showCMP checks whether GDPR applies, optionally starts a
 * timeout coroutine, and requests a consent info update. When stored consent is lacking, it then
 * loads and shows the consent form. Every outcome path (GDPR not applying, stored consent, load or
 * update failure, timeout, form dismissal) reaches onDone through invokeOnce. They all share one
 * BooleanRef, so the callback fires at most once. The timeout Job sits in an ObjectRef so that
 * later callbacks can cancel it.
 */
package com.android.fullhd.adssdk.cmp

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import com.android.fullhd.adssdk.AdsSDK
import com.android.fullhd.adssdk.utils.DebugLogger
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GDPRUtils {
    private const val TAG = "GDPRUtils"
    /**
     * Set to true when GDPR does not apply or stored consent is present, and set to false after
     * the user dismisses the form without consent.
     */
    private var consentGiven = true

    /** Checks if the bit at position [bitIdx] (1-based) is set. */
    private fun isBitSet(string: String, bitIdx: Int): Boolean {
        // bitIdx must be at least 1. The length check turns a short or empty string into false
        // instead of an index error: for "1011", bitIdx 3 reads '1' and gives true, while bitIdx 5
        // gives false.
        return string.length >= bitIdx && string[bitIdx - 1] == '1'
    }

    /** Checks that all given purposes have consent and that the vendor has consent. */
    private fun checkVendorConsent(
        purposeIds: List<Int>,
        purposeConsents: String,
        hasVendorConsent: Boolean
    ): Boolean {
        // Every listed purpose needs its consent bit, and legitimate interest is not accepted
        // here. An empty list reduces the result to hasVendorConsent alone.
        for (purposeId in purposeIds) {
            if (!isBitSet(purposeConsents, purposeId)) {
                return false
            }
        }
        return hasVendorConsent
    }

    /** Checks if all required purposes have consent or legitimate interests. */
    private fun checkPurposeConsent(
        purposeIds: List<Int>,
        purposeConsents: String,
        purposeLegitimateInterests: String,
        hasVendorConsent: Boolean,
        vendorLegitimateInterests: Boolean
    ): Boolean {
        for (purposeId in purposeIds) {
            // A purpose passes either through legitimate interest (its bit plus the vendor flag)
            // or through consent (its bit plus vendor consent). For example, purpose 7 passes with
            // only its legitimate-interest bit set if vendorLegitimateInterests is true. An empty
            // list returns true.
            val hasLegitimateInterest = isBitSet(purposeLegitimateInterests, purposeId) && vendorLegitimateInterests
            if (!(hasLegitimateInterest || (isBitSet(purposeConsents, purposeId) && hasVendorConsent))) {
                return false
            }
        }
        return true
    }

    /** Invokes the callback only once. */
    private fun invokeOnce(hasResultBeenCalled: Ref.BooleanRef, onDone: (Boolean) -> Unit, result: Boolean) {
        // The flag is flipped before invoking, so whichever of the timeout, failure or dismissal
        // paths arrives first wins, and all later calls are ignored.
        if (!hasResultBeenCalled.element) {
            hasResultBeenCalled.element = true
            onDone.invoke(result)
        }
    }

    /** Handles consent info updates. */
    private fun onConsentInfoUpdated(
        activity: Activity,
        timeOutJob: Ref.ObjectRef<Job?>,
        hasResultBeenCalled: Ref.BooleanRef,
        onDone: (Boolean) -> Unit
    ) {
        // Stored consent skips the form. Note that this path reports false to onDone; only a
        // dismissed form with consent reports true.
        if (isConsentGiven(activity)) {
            timeOutJob.element?.cancel()
            consentGiven = true
            invokeOnce(hasResultBeenCalled, onDone, false)
        } else {
            UserMessagingPlatform.loadConsentForm(
                activity,
                {
                    onConsentFormLoaded(timeOutJob, activity, hasResultBeenCalled, onDone, it)
                },
                {
                    onConsentFormLoadFailed(timeOutJob, hasResultBeenCalled, onDone, it)
                }
            )
        }
    }

    /** Handles the loaded consent form. */
    private fun onConsentFormLoaded(
        timeOutJob: Ref.ObjectRef<Job?>,
        activity: Activity,
        hasResultBeenCalled: Ref.BooleanRef,
        onDone: (Boolean) -> Unit,
        consentForm: ConsentForm
    ) {
        // Cancelling here, before the form is shown, keeps the timeout from reporting false while
        // the user is still answering.
        timeOutJob.element?.cancel()
        consentForm.show(activity) {
            onConsentFormDismissed(hasResultBeenCalled, onDone, it)
        }
    }

    /** Handles consent form dismissal. */
    private fun onConsentFormDismissed(
        hasResultBeenCalled: Ref.BooleanRef,
        onDone: (Boolean) -> Unit,
        formError: FormError?
    ) {
        // formError is not inspected. The outcome comes only from the TCF preferences the form has
        // just written, read through AdsSDK.application.
        if (isConsentGivenInApp()) {
            DebugLogger.logInfo(TAG, "User choose Consent")
            consentGiven = true
            invokeOnce(hasResultBeenCalled, onDone, true)
        } else {
            DebugLogger.logInfo(TAG, "User choose Do not consent")
            consentGiven = false
            invokeOnce(hasResultBeenCalled, onDone, false)
        }
    }

    /** Handles failure in loading consent form. */
    private fun onConsentFormLoadFailed(
        timeOutJob: Ref.ObjectRef<Job?>,
        hasResultBeenCalled: Ref.BooleanRef,
        onDone: (Boolean) -> Unit,
        formError: FormError
    ) {
        DebugLogger.logError(TAG, "loadConsentForm error: ${formError.message}")
        timeOutJob.element?.cancel()
        invokeOnce(hasResultBeenCalled, onDone, false)
    }

    /** Handles failure in updating consent info. */
    private fun onConsentInfoUpdateFailed(
        timeOutJob: Ref.ObjectRef<Job?>,
        hasResultBeenCalled: Ref.BooleanRef,
        onDone: (Boolean) -> Unit,
        formError: FormError
    ) {
        // If timeoutMillis was not positive, element is still null and the cancel is skipped.
        timeOutJob.element?.cancel()
        DebugLogger.logError(TAG, "requestConsentInfoUpdate error: ${formError.message}")
        invokeOnce(hasResultBeenCalled, onDone, false)
    }

    /** Checks if consent is given. */
    fun isConsentGiven(applicationContext: Context): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // orEmpty converts a null result to an empty string, which isBitSet then treats as every
        // bit unset.
        val purposeConsents = sharedPreferences.getString("IABTCF_PurposeConsents", "").orEmpty()
        val vendorConsents = sharedPreferences.getString("IABTCF_VendorConsents", "").orEmpty()
        val vendorLegitimateInterests = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "").orEmpty()
        val purposeLegitimateInterests = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "").orEmpty()

        // Both vendor flags read 1-based position 755 of their strings; a string shorter than 755
        // characters yields false.
        val hasGoogleId = isBitSet(vendorConsents, 755)
        val hasGoogleLegitimateInterests = isBitSet(vendorLegitimateInterests, 755)

        // Purpose 1 strictly requires consent, while purposes 2, 7, 9 and 10 accept either consent
        // or legitimate interest. All of them must pass.
        return checkVendorConsent(listOf(1), purposeConsents, hasGoogleId) &&
                checkPurposeConsent(
                    listOf(2, 7, 9, 10),
                    purposeConsents,
                    purposeLegitimateInterests,
                    hasGoogleId,
                    hasGoogleLegitimateInterests
                )
    }

    /** Checks if user has given consent within the app. */
    fun isConsentGivenInApp(): Boolean {
        return isConsentGiven(AdsSDK.application)
    }

    /** Checks if GDPR applies. */
    fun isGdprApplicable(applicationContext: Context): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A missing key defaults to 1, so an absent value is treated as GDPR applying.
        return sharedPreferences.getInt("IABTCF_gdprApplies", 1) == 1
    }

    fun showCMP(
        activity: Activity,
        isTestDevice: Boolean,
        timeoutMillis: Long,
        onDone: (Boolean) -> Unit
    ) {
        // A new flag per call, so each showCMP invocation gets its own single callback.
        val hasResultBeenCalled = Ref.BooleanRef()
        try {
            // Handle GDPR applicability
            if (!isGdprApplicable(activity.application)) {
                consentGiven = true
                invokeOnce(hasResultBeenCalled, onDone, false)
                return
            }

            // Timeout handling
            val timeOutJob = Ref.ObjectRef<Job?>()
            // A value of zero or below disables the timeout, leaving the flow to wait for the
            // platform's own callbacks.
            if (timeoutMillis > 0) {
                timeOutJob.element = CoroutineScope(Dispatchers.IO).launch {
                    delay(timeoutMillis)
                    // The callback is delivered on the main thread, matching the thread the form
                    // callbacks would use.
                    withContext(Dispatchers.Main) {
                        DebugLogger.logWarning(TAG, "Timeout GDPR job timeout  $timeoutMillis")
                        invokeOnce(hasResultBeenCalled, onDone, false)
                    }
                }
            }

            // Consent parameters
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(DeviceUtils.getHashedId(activity))
                .build()

            // The EEA debug geography and the test device hash are applied only when isTestDevice
            // is true; otherwise no debug settings are passed.
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(if (isTestDevice) debugSettings else null)
                .build()

            UserMessagingPlatform.getConsentInformation(activity)
                .requestConsentInfoUpdate(
                    activity,
                    params,
                    {
                        onConsentInfoUpdated(activity, timeOutJob, hasResultBeenCalled, onDone)
                    },
                    {
                        onConsentInfoUpdateFailed(timeOutJob, hasResultBeenCalled, onDone, it)
                    }
                )
        } catch (e: Throwable) {
            // This only catches exceptions thrown synchronously while the flow is being set up;
            // errors reported later arrive through the failure callbacks instead.
            invokeOnce(hasResultBeenCalled, onDone, false)
        }
    }
}
