package com.example.iaplibrary

import com.example.iaplibrary.model.IapModel

/**
 * Callbacks reporting the outcome of a subscription purchase.
 */
interface SubscribeInterface {
    /**
     * Receives the model of the subscribed product.
     */
    fun subscribeSuccess(productModel: IapModel)
    fun subscribeError(code:Int , error: String) //response code and error message
}
