/*
 * Turns Play Billing ProductDetails and Purchase objects into one model per product.
 * convertDataToProductPremium builds the price models from store details. fromPurchase copies them
 * from IapConnectorV2.allProductModel by product id before applyPurchase sets the ownership state.
 * The type string, fixed at construction, decides isInApp and isSub.
 */
package com.example.iaplibrary.model

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.example.iaplibrary.IapConnectorV2

// A product of the store with its prices and whether the user owns it
class IapModel(
    val productId: String,
    val type: String,
    val inAppDetails: InAppModel? = null,
    val subscriptionDetails: List<SubModel>? = null,
) {
    /**
     * Written here only by applyPurchase. A model from convertDataToProductPremium stays
     * unpurchased, with an empty token, until then.
     */
    var isPurchase = false
    var purchaseToken = ""

    // Fields (not only functions) so that the JSON form handed to the debug provider carries them
    val isInApp = type == IapConnectorV2.INAPP
    val isSub = type == IapConnectorV2.SUBS
    /**
     * These two are computed on each read from the offer list and have no backing field, so
     * field-based serialisation such as Gson leaves them out.
     */
    val subBase: SubModel? get() = subscriptionDetails?.find { it.typeSub == TypeSub.Base }
    val subSale: SubModel? get() = subscriptionDetails?.find { it.typeSub == TypeSub.Sale }

    fun isInAppPackage() = isInApp
    fun isSubPackage() = isSub

    // Takes the state of the user's purchase of this product (none: not purchased)
    fun applyPurchase(purchase: Purchase?): IapModel {
        // Only PURCHASED counts. A pending purchase or a null one gives false, and a null one also
        // resets the token to empty.
        isPurchase = purchase?.purchaseState == Purchase.PurchaseState.PURCHASED
        purchaseToken = purchase?.purchaseToken ?: ""
        return this
    }

    companion object {
        fun convertDataToProductPremium(details: List<ProductDetails>): List<IapModel> = details.map { d ->
            IapModel(
                d.productId,
                d.productType,
                d.oneTimePurchaseOfferDetails?.let {
                    InAppModel(d.name, d.productId, d.title, it.formattedPrice, it.priceAmountMicros, it.priceCurrencyCode)
                },
                d.subscriptionOfferDetails?.map { offer ->
                    val phase = offer.pricingPhases.pricingPhaseList.first()
                    // A base plan offer has no offer id; otherwise any zero-priced phase marks a
                    // free trial. The price above still comes from the first phase, so a trial
                    // offer that starts free shows 0 micros.
                    val typeSub = when {
                        offer.offerId == null -> TypeSub.Base
                        offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L } -> TypeSub.Trail
                        else -> TypeSub.Sale
                    }
                    SubModel(d.name, d.productId, d.title, phase.formattedPrice, phase.priceAmountMicros, phase.priceCurrencyCode, offer.offerToken, typeSub)
                },
            )
        }

        // The model of the purchased product (its details when the product list knows it)
        fun fromPurchase(purchase: Purchase): IapModel {
            val productId = purchase.products.firstOrNull() ?: ""
            // An id missing from allProductModel gives an empty type and no price details, with
            // only the purchase state filled in.
            val known = IapConnectorV2.allProductModel.find { it.productId == productId }
            return IapModel(productId, known?.type ?: "", known?.inAppDetails, known?.subscriptionDetails).applyPurchase(purchase)
        }
    }
}
