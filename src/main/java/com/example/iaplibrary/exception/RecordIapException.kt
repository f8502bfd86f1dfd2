/*
 * Reports billing errors by logging them, publishing them on a shared flow for collectors and, in
 * debug mode, throwing them at the caller. Each overload logs through LogUtils.e, then emits, then
 * throws only if IapConnectorV2.getIsDebug() is true.
 */
package com.example.iaplibrary.exception

import com.example.iaplibrary.IapConnectorV2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

private const val TAG = "RecordException"

object RecordIapException{
    /**
     * Created with no replay, so exceptions emitted while nothing collects are not kept for later
     * collectors.
     */
    private val _exceptionFlow = MutableSharedFlow<Exception>()
    val exceptionFlow: SharedFlow<Exception>
        get() = _exceptionFlow.asSharedFlow()


    internal fun recordException(exception: Exception) {
        LogUtils.e(TAG, exception.toString())
        _exceptionFlow.tryEmit(exception)

        if (IapConnectorV2.getIsDebug()) {
            throw exception
        }
    }

    @Throws(Exception::class)
    internal fun recordException(mess:String) {
        LogUtils.e(TAG, mess.toString())
        _exceptionFlow.tryEmit(Exception(mess))

        if (IapConnectorV2.getIsDebug()) {
            throw Exception(mess)
        }
    }
    internal fun recordException(throwable: Throwable) {
        LogUtils.e(TAG, throwable.toString())
        // Only the message is wrapped, so collectors get neither the original type nor its stack
        // trace.
        _exceptionFlow.tryEmit(Exception(throwable.message))
        if (IapConnectorV2.getIsDebug()) {
            throw throwable
        }
    }
}
