/*
 * Debug view of a billing product with its details, filled by Gson.
 */
package com.android.fullhd.adssdk.debug.model.iap_normal

/** A product as the billing helper's debug provider reports it (Gson, from "all_product" and "list_purchased"). */
data class IapModelDebug(
    val productId: String,
    val type: String,
    val isPurchase: Boolean = false,
    val inAppDetails: InAppModelDebug? = null,
    val subscriptionDetails: List<SubModelDebug>? = null
) {
    /**
     * Any other type string makes both isInApp and isSub false.
     */
    val isInApp: Boolean get() = type == "inapp"
    val isSub: Boolean get() = type == "subs"
}

data class InAppModelDebug(
    val name: String?,
    val title: String?,
    val formattedPrice: String?,
    val priceCurrencyCode: String?
)
