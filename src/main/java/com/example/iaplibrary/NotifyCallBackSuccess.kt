/*
 * Hands the purchased product's model to every registered subscriber's success handler, in order.
 */
package com.example.iaplibrary

import com.example.iaplibrary.model.IapModel

internal suspend fun IapConnectorV2.notifyCallBackSuccess(iapModel: IapModel) {
    subscribeInterface.forEach {
        it.subscribeSuccess(iapModel)
    }
}
