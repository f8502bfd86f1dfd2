/*
 * Chosen per offer in IapModel.convertDataToProductPremium.
 */
package com.example.iaplibrary.model

// Kind of a subscription offer: the base plan, a discounted offer, or an offer with a free trial
enum class TypeSub {
    Base, Sale, Trail
}
