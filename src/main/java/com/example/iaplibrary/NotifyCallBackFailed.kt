/*
 * Forwards a billing error code and message to every registered subscriber in order.
 */
package com.example.iaplibrary

internal suspend fun IapConnectorV2.notifyCallBackFailed(codeResponse: Int, message: String) {
    subscribeInterface.forEach {
        it.subscribeError(codeResponse, message)
    }
}
