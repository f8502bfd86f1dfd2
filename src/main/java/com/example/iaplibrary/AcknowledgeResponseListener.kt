package com.example.iaplibrary

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting continuation with the acknowledge result while it is still active.
internal class AcknowledgeResponseListener(private val cont: CancellableContinuation<BillingResult>) : AcknowledgePurchaseResponseListener {

    /**
     * Skipped when the waiting coroutine is already cancelled or resumed; a cancellation during
     * resume is ignored.
     */
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {  if (cont.isActive) { cont.resume(result, IgnoreThrowableTwo) }  }

}
